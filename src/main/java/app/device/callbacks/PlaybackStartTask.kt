/*
 * Sends START through the view model's writer, but if an AuthSession is still running it first
 * stops that session and resends the device SN.
 */
package app.device.callbacks

import app.command.CommandEncoder
import com.garveria.czi.dev.main.Mp120Activity
import kotlinx.coroutines.delay
import socket.AuthSession

class PlaybackStartTask(private val activity: Mp120Activity) {
    suspend fun run() {
        if (!AuthSession.instance.isRunning()) {
            delay(500)
            activity.viewModel.writer.write(CommandEncoder.START)
        } else {
            // 会话仍在运行：先停止，再等待其结束
            val session = AuthSession.instance
            session.stop(session.lastAddress, session.lastListener)
            delay(2000)
            // Polls every two seconds with no upper bound, so START waits for as long as the
            // session keeps running.
            while (AuthSession.instance.isRunning()) {
                delay(2000)
            }
            val deviceSn = activity.viewModel.deviceSn
            // Resends the device SN before START; the !! throws if it is null.
            activity.viewModel.sendTextCommand(deviceSn!!)
            delay(500)
            activity.viewModel.writer.write(CommandEncoder.START)
        }
    }
}
