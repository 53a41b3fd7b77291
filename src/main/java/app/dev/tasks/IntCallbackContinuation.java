package app.dev.tasks;

import app.callback.ByteCallback;
import app.callback.ItemCallback;
import app.collect.IntRef;
import app.coroutines.Continuation;
import app.coroutines.SuspendLambda;
import app.core.Unit;
import app.eventloop.CoroutineScope;

/**
 * Passes the current int in holder to callback once, then completes without suspending.
 */
public final class IntCallbackContinuation extends SuspendLambda implements ItemCallback {
    public final ByteCallback callback;
    public final IntRef holder;

    public IntCallbackContinuation(ByteCallback byteCallback, IntRef intRef, Continuation continuation) {
        super(2, continuation);
        this.callback = byteCallback;
        this.holder = intRef;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new IntCallbackContinuation(callback, holder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        IntCallbackContinuation intCallbackContinuation = (IntCallbackContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        intCallbackContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.e_2.p0(obj);
        // holder.element is read when the coroutine runs, not when it is created, so any write
        // made before then is what the callback receives.
        callback.invoke(new Integer(holder.element));
        return Unit.INSTANCE;
    }
}
