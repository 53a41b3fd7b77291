package app.device.callbacks

import com.garveria.czi.common.ext.showWarnToast
import com.garveria.czi.dev.main.Mp120Activity
import kotlinx.coroutines.delay

// 网络异常警告
class NetworkErrorWarningTask(private val activity: Mp120Activity) {
    suspend fun run() {
        showWarnToast(activity, "网络异常")
        // The toast shows first; deviceOffline gets true after 1.5 s.
        delay(1500)
        activity.deviceOffline.postValue(true)
    }
}
