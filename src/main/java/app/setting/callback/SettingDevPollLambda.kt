/*
 * Raises upgradeProgress by one every 300 ms, after a first 300 ms wait.
 */
package app.setting.callback

import com.garveria.czi.setting.fragment.SettingDevFragment
import kotlinx.coroutines.delay

suspend fun simulateProcessingProgress(fragment: SettingDevFragment) {
    delay(300)
    while (true) {
        // Stops once the simulated progress reaches 97
        if (fragment.viewModel.upgradeProgress.value != null && fragment.viewModel.upgradeProgress.value!! >= 97) {
            return
        }
        if (fragment.viewModel.upgradeProgress.value != null) {
            fragment.viewModel.upgradeProgress.postValue(fragment.viewModel.upgradeProgress.value!! + 1)
        }
        delay(300)
    }
}
