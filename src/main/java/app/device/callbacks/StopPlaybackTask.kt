/*
 * Waits one second, then sends a status query through the view model.
 */
package app.device.callbacks

import com.garveria.czi.dev.main.Mp120Activity
import kotlinx.coroutines.delay

class StopPlaybackTask(private val activity: Mp120Activity) {
    suspend fun run() {
        delay(1000)
        activity.viewModel.sendStatusQuery()
    }
}
