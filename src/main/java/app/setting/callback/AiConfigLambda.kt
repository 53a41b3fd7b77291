/*
 * Runs the same sequence for AiConfigFragment: wait 300 ms, show any loading dialog, send
 * READ_CONFIG.
 */
package app.setting.callback

import app.command.CommandEncoder
import com.garveria.czi.setting.fragment.AiConfigFragment
import kotlinx.coroutines.delay

suspend fun showLoadingAfterDelay(fragment: AiConfigFragment) {
    delay(300)
    fragment.loadingDialog?.show()
    fragment.viewModel.value.writer.send(CommandEncoder.READ_CONFIG)
}
