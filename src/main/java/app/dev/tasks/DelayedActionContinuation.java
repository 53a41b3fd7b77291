package app.dev.tasks;

import app.callback.Callback;
import app.callback.ItemCallback;
import app.coroutines.Continuation;
import app.coroutines.SuspendLambda;
import app.core.Unit;
import app.eventloop.CoroutineScope;

/**
 * Coroutine body that runs action once and completes without suspending. invoke discards the
 * result of invokeSuspend and returns Unit.
 */
public final class DelayedActionContinuation extends SuspendLambda implements ItemCallback {
    public final Callback action;

    public DelayedActionContinuation(Callback callback, Continuation continuation) {
        super(2, continuation);
        this.action = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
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
        com.bumptech.glide.e_2.p0(obj);
        action.invoke();
        return Unit.INSTANCE;
    }
}
