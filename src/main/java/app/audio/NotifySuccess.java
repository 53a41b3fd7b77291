package app.audio;

import app.callback.ItemCallback;

import app.coroutines.Continuation;

import app.coroutines.impl.SuspendLambda;

import app.eventloop.CoroutineScope;

import app.lang.Unit;

/**
 * Coroutine body that calls onSuccess exactly once. pcmToWav launches it on the io dispatcher, so
 * the callback does not run on the main thread.
 */
public final class NotifySuccess extends SuspendLambda implements ItemCallback {
    public final RecordCallback callback;

    public NotifySuccess(RecordCallback recordCallback, Continuation continuation) {
        super(2, continuation);
        this.callback = recordCallback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh instance holding the same callback.
        return new NotifySuccess(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NotifySuccess) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.e_2.p0(obj);
        this.callback.onSuccess();
        return Unit.INSTANCE;
    }
}
