/*
 * Waits 15 seconds, then, if the loading dialog is still showing, logs, dismisses it and toasts a
 * retry message; a null or closed dialog is left alone.
 */
package app.dev.tasks

import com.garveria.czi.common.ext.showShortToast
import com.garveria.czi.dev.common.activity.ListAndCenterActivity
import app.util.AppLogger
import kotlinx.coroutines.delay

internal suspend fun dismissStalledDialog(activity: ListAndCenterActivity) {
    delay(15000L)
    val dialog = activity.loadingDialog
    if (dialog != null && dialog.isShowing) {
        AppLogger.log("devList", "dismiss 1")
        activity.loadingDialog?.dismiss()
        showShortToast(activity, "网络开小差了，退出重试！")
    }
}
