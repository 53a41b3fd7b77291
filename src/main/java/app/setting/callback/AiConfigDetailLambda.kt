/*
 * Waits 300 ms, shows the fragment's loading dialog if it has one, then sends READ_CONFIG through
 * the view model's writer.
 */
package app.setting.callback

import app.command.CommandEncoder
import com.garveria.czi.setting.fragment.AiConfigDetailFragment
import kotlinx.coroutines.delay

suspend fun showLoadingAfterDelay(fragment: AiConfigDetailFragment) {
    delay(300)
    fragment.loadingDialog?.show()
    fragment.viewModel.value.writer.send(CommandEncoder.READ_CONFIG)
}
