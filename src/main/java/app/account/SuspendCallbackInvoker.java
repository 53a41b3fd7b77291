package app.account;

import app.base.Unit;
import app.callback.Callback;
import app.callback.ItemCallback;
import app.coroutines.Continuation;
import app.coroutines.internal.SuspendLambda;
import app.eventloop.CoroutineScope;

public final class SuspendCallbackInvoker extends SuspendLambda implements ItemCallback {
    public final Callback callback;

    public SuspendCallbackInvoker(Callback callback, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((SuspendCallbackInvoker) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SuspendCallbackInvoker(this.callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.e_2.p0(obj);
        Callback callback = this.callback;
        if (callback == null) {
            return null;
        }
        callback.invoke();
        return Unit.INSTANCE;
    }
}
