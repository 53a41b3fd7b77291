/*
 * Suspending wrapper that passes the activity and update info to
 * ListAndCenterActivity.checkUpdate.
 */
package app.dev.tasks

import com.garveria.czi.common.entity.LatestUpdateInfo
import com.garveria.czi.dev.common.activity.ListAndCenterActivity

internal suspend fun showUpdatePrompt(activity: ListAndCenterActivity, info: LatestUpdateInfo
) {
    ListAndCenterActivity.checkUpdate(activity, info)
}
