package app.account;

import app.base.Unit;
import app.callback.Callback;
import app.callback.ItemCallback;
import app.coroutines.Continuation;
import app.coroutines.internal.SuspendLambda;
import app.eventloop.CoroutineScope;

public final class CallbackInvoker extends SuspendLambda implements ItemCallback {
    public final Callback callback;

    public CallbackInvoker(Callback callback, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CallbackInvoker) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CallbackInvoker(this.callback, continuation);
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
