package app.localmusic.upload

import app.databinding.RecordBinding as RecordingSession
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class TickerTask3(
    private val session: RecordingSession,
    private val player: RecordFragment
) {
    suspend fun run() {
        // The first tick comes one second after start.
        delay(1000L)
        while (true) {
            // 每秒计数一次，达到 60 秒后停止
            player.recordState++

            withContext(Dispatchers.Main) {
                suspendCoroutineUninterceptedOrReturn<Any?> { app.localmusic.upload.UpdateLabelCoroutine(session, player, null).invoke(this, it) }
            }

            // The check runs after the label update, so the label shows the 60th second before
            // stopping.
            if (player.recordState >= 60) break
            delay(1000L)
        }

        withContext(Dispatchers.Main) {
            suspendCoroutineUninterceptedOrReturn<Any?> { app.localmusic.upload.StopAtMaxLengthCoroutine(session, player, null).invoke(this, it) }
        }
    }
}
