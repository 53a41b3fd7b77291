/*
 * Its whole work is one sendVolume(0) call on the activity's view model.
 */
package app.device.callbacks

import com.garveria.czi.dev.main.Mp120Activity

/** The device reported a loop mode the app has no button for (0xC5): set it to single play. */
class LoopModeTask(private val activity: Mp120Activity) {
    suspend fun run() {
        activity.getViewModel().sendVolume(0)
    }
}
