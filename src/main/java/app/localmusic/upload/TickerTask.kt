/*
 * Counts recording time once per second after an initial one-second wait, updating the label on
 * the main thread after each step. Once elapsedSeconds reaches 60 it runs the stop coroutine.
 */
package app.localmusic.upload

import app.databinding.RecordBinding
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class TickerTask(
    private val binding: RecordBinding,
    private val fragment: RecordFragment
) {
    suspend fun run() {
        delay(1000L)
        while (true) {
            // 每秒计数一次，达到 60 秒后停止
            fragment.elapsedSeconds++

            withContext(Dispatchers.Main) {
                suspendCoroutineUninterceptedOrReturn<Any?> { UpdateLabelCoroutine(binding, fragment, null).invoke(this, it) }
            }

            // The check follows the label update, so starting from 0 the label shows 1 to 60
            // before stopping, about 60 seconds in all.
            if (fragment.elapsedSeconds >= 60) break
            delay(1000L)
        }

        withContext(Dispatchers.Main) {
            suspendCoroutineUninterceptedOrReturn<Any?> { StopAtMaxLengthCoroutine(binding, fragment, null).invoke(this, it) }
        }
    }
}
