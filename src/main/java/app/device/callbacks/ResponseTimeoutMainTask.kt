/*
 * Dismisses the LoadingDialog held in loadingDialog; an empty or non-dialog value throws at the
 * cast, and the call belongs on the main thread because it touches a dialog.
 */
package app.device.callbacks

import app.ui.dialog.LoadingDialog
import com.garveria.czi.dev.main.Mp120Activity

/** On the main thread, before the timeout dialog: closes the "准备中" dialog. */
class ResponseTimeoutMainTask(private val activity: Mp120Activity) {
    fun run() {
        (activity.loadingDialog.value as LoadingDialog).dismiss()
    }
}
