/*
 * Waits 60 seconds and, if the fragment's playState is still 1, runs ToastTimeoutCoroutine on the
 * main thread.
 */
package app.localmusic.upload

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// TTS超时检查
class TtsTimeoutCheckTask(private val fragment: TtsFragment) {
    suspend fun run() {
        delay(60000)
        if (fragment.playState == 1) {
            withContext(Dispatchers.Main) {
                // Passes the current continuation straight to ToastTimeoutCoroutine, which may
                // either return at once or suspend.
                suspendCoroutineUninterceptedOrReturn<Any?> { ToastTimeoutCoroutine(fragment, null).invoke(this, it) }
            }
        }
    }
}
