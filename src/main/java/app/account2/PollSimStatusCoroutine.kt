/*
 * Keeps refreshing the SIM status of a view model until its coroutine is cancelled, starting after
 * one second.
 */
package app.account2

import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

internal suspend fun pollSimStatus(viewModel: SimViewModel, counter: Ref.IntRef) {
    delay(1000L)
    while (true) {
        viewModel.refreshSimStatus()
        // Poll quickly for the first few rounds, then back off.
        val nextDelay = if (counter.element++ < 5) 2000L else 10000L
        delay(nextDelay)
    }
}
