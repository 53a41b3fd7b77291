package app.account2

import collect.PollCounter
import kotlinx.coroutines.delay

internal suspend fun pollSimStatus(viewModel: SimViewModel, counter: PollCounter) {
    delay(1000L)
    while (true) {
        viewModel.refreshSimStatus()
        // Poll quickly for the first few rounds, then back off.
        val nextDelay = if (counter.count++ < 5) 2000L else 10000L
        delay(nextDelay)
    }
}
