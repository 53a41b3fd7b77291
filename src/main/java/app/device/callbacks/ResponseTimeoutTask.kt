/*
 * After ten seconds, if the loading dialog is still showing, runs ResponseTimeoutMainTask on the
 * main thread and then shows a timeout confirm dialog with no cancel button.
 */
package app.device.callbacks

import app.ui.dialog.ConfirmDialogBuilder
import app.ui.dialog.LoadingDialog
import com.garveria.czi.dev.main.Mp120Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

// 响应超时任务
class ResponseTimeoutTask(private val activity: Mp120Activity) {
    suspend fun run() {
        delay(10000)
        // The cast throws if loadingDialog holds null or any other type.
        if (!(activity.loadingDialog.value as LoadingDialog).isShowing) return
        withContext(Dispatchers.Main) {
            ResponseTimeoutMainTask(activity).run()
        }
        ConfirmDialogBuilder(activity, "设备响应超时，请退出重试").apply {
            title = "响应超时"
            showCancel = false
            onConfirm = DeviceStopAction(activity, 4)
        }.build().show()
    }
}
