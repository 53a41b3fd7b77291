package app.dev.tasks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun delayThenRun(delayMs: Long, action: () -> Unit
) {
    // The delay comes first, then the action runs on the main thread.
    delay(delayMs)
    withContext(Dispatchers.Main) {
        action.invoke()
    }
}
