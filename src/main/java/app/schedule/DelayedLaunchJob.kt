/*
 * Waits timeLength milliseconds without blocking a thread, then runs block on the main thread.
 */
package app.schedule

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun delayedLaunchJob(timeLength: Long, block: () -> Unit) {
    delay(timeLength)

    withContext(Dispatchers.Main) {
        block()
    }
}
