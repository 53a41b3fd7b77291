/*
 * Posts false to deviceOffline after the pause; postValue works from any thread, and cancelling
 * during the delay leaves the flag unchanged.
 */
package app.device.callbacks

import com.garveria.czi.dev.main.Mp120Activity
import kotlinx.coroutines.delay

class ClearOfflineTask(private val activity: Mp120Activity) {
    suspend fun run() {
        delay(500)
        // Runs only after a 500 ms pause, so the flag is cleared late.
        activity.deviceOffline.postValue(false)
    }
}
