/*
 * The cast assumes loadingDialog holds a LoadingDialog; an empty value throws instead of being
 * skipped.
 */
package app.device.callbacks

import app.ui.dialog.LoadingDialog
import com.garveria.czi.dev.main.Mp120Activity

/** On the main thread when the device acknowledges an AI text edit (0x70 02): closes the loading dialog. */
class DeviceEventTask(private val activity: Mp120Activity) {
    suspend fun run() {
        (activity.loadingDialog.value as LoadingDialog).dismiss()
    }
}
