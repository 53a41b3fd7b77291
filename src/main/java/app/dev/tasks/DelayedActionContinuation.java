/*
 * Runs a stored no-argument action as the body of a coroutine, then completes with Unit. The body
 * has no suspension points, so it finishes in one step.
 */
package app.dev.tasks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class DelayedActionContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 action;

    public DelayedActionContinuation(Function0 callback, Continuation continuation) {
        super(2, continuation);
        this.action = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create copies the action into a new instance tied to the launching continuation, since
        // each run needs its own continuation object.
        return new DelayedActionContinuation(action, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DelayedActionContinuation delayedActionContinuation = (DelayedActionContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        delayedActionContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed in as the resume result is rethrown here, and the action is skipped.
        kotlin.ResultKt.throwOnFailure(obj);
        action.invoke();
        return Unit.INSTANCE;
    }
}
