package app.dev.tasks;

import app.callback.Callback;
import app.callback.ItemCallback;
import app.coroutines.Continuation;
import app.coroutines.SuspendLambda;
import app.core.Unit;
import app.eventloop.CoroutineScope;

/**
 * Runs callback once and completes without suspending. invoke discards the result of invokeSuspend
 * and returns Unit.
 */
public final class ActionContinuation extends SuspendLambda implements ItemCallback {
    public final Callback callback;

    public ActionContinuation(Callback callback, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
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
        com.bumptech.glide.e_2.p0(obj);
        callback.invoke();
        return Unit.INSTANCE;
    }
}
