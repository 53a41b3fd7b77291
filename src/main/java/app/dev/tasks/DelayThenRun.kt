package app.dev.tasks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun delayThenRun(delayMs: Long, action: () -> Unit
) {
    // The action runs first and the delay comes after it, holding only the caller.
    withContext(Dispatchers.Main) {
        action.invoke()
    }
    delay(delayMs)
}
