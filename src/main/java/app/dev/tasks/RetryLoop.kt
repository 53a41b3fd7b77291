/*
 * Counts down from repeat, calling action with each count on the main thread and then waiting
 * interval; e.g. 3 gives action(3), action(2), action(1), then lastAction. A non-positive repeat
 * runs lastAction at once.
 */
package app.dev.tasks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun retryLoop(
    repeat: Int,
    interval: Long,
    action: (Int) -> Unit,
    lastAction: () -> Unit
) {
    var remaining = repeat
    while (remaining > 0) {
        withContext(Dispatchers.Main) {
            action.invoke(remaining)
        }
        delay(interval)
        remaining--
    }
    withContext(Dispatchers.Main) {
        lastAction.invoke()
    }
}
