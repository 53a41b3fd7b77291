/*
 * After five seconds, builds and shows a DeviceOfflineDialogBuilder dialog whose confirm action is
 * FinishActivityAction(12, fragment).
 */
package app.setting.callback

import app.ui.dialog.DeviceOfflineDialogBuilder
import app.click.FinishActivityAction
import com.garveria.czi.setting.fragment.SettingDevFragment
import kotlinx.coroutines.delay

suspend fun showDialogAfterDelay(fragment: SettingDevFragment) {
    delay(5000)
    val builder = DeviceOfflineDialogBuilder(fragment.requireActivity())
    builder.onConfirm = FinishActivityAction(12, fragment)
    builder.build().show()
}
