package app.device.callbacks

import app.device.ColorSpec
import app.device.command.CommandEncoder
import com.garveria.czi.dev.main.Mp120Activity
import kotlinx.coroutines.delay

class PlaybackStartTask(private val activity: Mp120Activity) {
    suspend fun run() {
        // When the session is idle, START goes out after a 500 ms settle delay.
        if (!ColorSpec.session().isRunning()) {
            delay(500)
            activity.viewModel.writer.write(CommandEncoder.START)
        } else {
            // 会话仍在运行：先停止，再等待其结束
            val session = ColorSpec.session()
            session.stop(session.params, session.target)
            delay(2000)
            // Polls every 2 s with no upper bound until the session stops.
            while (ColorSpec.session().isRunning()) {
                delay(2000)
            }
            val language = activity.viewModel.language
            // Resends the language before START; the !! throws if it is null.
            activity.viewModel.sendText(language!!)
            delay(500)
            activity.viewModel.writer.write(CommandEncoder.START)
        }
    }
}
