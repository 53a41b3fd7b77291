/*
 * Wraps a no-argument callback as a two-argument coroutine body, so a launched coroutine runs it
 * once and then finishes. invoke builds a fresh copy bound to the given continuation through
 * create and runs it straight away. invokeSuspend first rethrows a failed resume result, then
 * calls the callback.
 */
package app.dev.tasks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ActionContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 callback;

    public ActionContinuation(Function0 callback, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch needs its own instance tied to its continuation, and the callback reference
        // is passed on to the copy.
        return new ActionContinuation(callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ActionContinuation actionContinuation = (ActionContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        actionContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        callback.invoke();
        return Unit.INSTANCE;
    }
}
