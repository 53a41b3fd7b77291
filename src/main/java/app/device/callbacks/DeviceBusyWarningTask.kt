package app.device.callbacks

import com.garveria.czi.common.ext.showWarnToast
import com.garveria.czi.dev.main.Mp120Activity
import kotlinx.coroutines.delay

// 设备被占用警告
class DeviceBusyWarningTask(private val activity: Mp120Activity) {
    suspend fun run() {
        showWarnToast(activity, "设备被占用")
        // The toast shows first; deviceOffline gets true only two seconds later.
        delay(2000)
        activity.deviceOffline.postValue(true)
    }
}
