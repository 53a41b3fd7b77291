/*
 * Wraps retryLoop as a SuspendJob: run passes the stored repeat count, interval, per-tick action
 * and final action on with the continuation, and copy rebuilds the job with the same four values
 * and a new completion.
 */
package app.dev.tasks;

import app.setting.callback.SuspendJob;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The countdown (retryLoop: tick each second, then lastAction) as a coroutine block. */
public final class RetryLoop extends SuspendJob {
    public final int repeat;
    /**
     * Passed to retryLoop unchanged; that function decides what the unit is.
     */
    public final long interval;
    /**
     * Raw Function1 and Function0 types, so their argument and result types are not checked here.
     */
    public final Function1 action;
    public final Function0 lastAction;

    public RetryLoop(int repeat, long interval, Function1 action, Function0 lastAction, Continuation completion) {
        super(completion);
        this.repeat = repeat;
        this.interval = interval;
        this.action = action;
        this.lastAction = lastAction;
    }

    @Override
    protected Object run(Continuation<Object> continuation) {
        return RetryLoopKt.retryLoop(repeat, interval, action, lastAction, continuation);
    }

    @Override
    protected SuspendJob copy(Continuation<Object> completion) {
        return new RetryLoop(repeat, interval, action, lastAction, completion);
    }
}
