package app.audio;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

/**
 * Coroutine body that calls onSuccess exactly once. pcmToWav launches it on the io dispatcher, so
 * the callback does not run on the main thread.
 */
public final class NotifySuccess extends SuspendLambda implements Function2<Object, Object, Object> {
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
        kotlin.ResultKt.throwOnFailure(obj);
        this.callback.onSuccess();
        return Unit.INSTANCE;
    }
}
