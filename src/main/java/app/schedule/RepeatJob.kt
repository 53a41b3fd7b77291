package app.schedule

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun repeatJob(
    times: Int,
    interval: Long,
    action: (Int) -> Unit,
    callback: () -> Unit,
) {
    // Runs the action on the main thread once per remaining count, then the callback
    var count = times
    while (true) {
        // If times is zero or negative, only the callback runs.
        if (count <= 0) {
            break
        }
        withContext(Dispatchers.Main) {
            // With times=3, this calls action(3), action(2), then action(1), each followed by one
            // interval.
            action(count)
        }
        delay(interval)

        count--
    }

    withContext(Dispatchers.Main) {
        callback()
    }
}
