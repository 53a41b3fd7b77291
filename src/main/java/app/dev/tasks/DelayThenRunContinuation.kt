/*
 * Adapts delayThenRun to a suspend lambda over CoroutineScope so it can be passed where a
 * coroutine body is expected; the scope is ignored, and the stored delay and action are used.
 */
package app.dev.tasks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** delayThenRun(delayMs, action) in the call form DevForgetPwdClickListener uses (the continuation argument is unused). */
class DelayThenRunContinuation(private val delayMs: Long, private val action: () -> Unit, c: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = delayThenRun(delayMs, action)
}
