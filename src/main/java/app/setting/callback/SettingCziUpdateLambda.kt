/*
 * Suspending wrapper that passes the fragment and update info to SettingCziFragment.downloadApk.
 */
package app.setting.callback

import com.garveria.czi.common.entity.LatestUpdateInfo
import com.garveria.czi.setting.fragment.SettingCziFragment

suspend fun downloadUpdate(fragment: SettingCziFragment, info: LatestUpdateInfo) {
    SettingCziFragment.downloadApk(fragment, info)
}
