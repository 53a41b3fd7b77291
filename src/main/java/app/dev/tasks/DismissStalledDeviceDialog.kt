/*
 * Waits 15 seconds, then, if the loading dialog still exists and is showing, dismisses it and
 * shows a retry toast.
 */
package app.dev.tasks

import com.garveria.czi.common.ext.showShortToast
import com.garveria.czi.dev.common.activity.DeviceListActivity
import kotlinx.coroutines.delay

internal suspend fun dismissStalledDeviceDialog(activity: DeviceListActivity) {
    delay(15000L)
    val dialog = activity.loadingDialog
    if (dialog != null && dialog.isShowing) {
        activity.loadingDialog?.dismiss()
        showShortToast(activity, "网络开小差了，退出重试！")
    }
}
