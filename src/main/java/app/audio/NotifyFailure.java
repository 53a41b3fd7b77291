package app.audio;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

/**
 * Coroutine body that reports a failure on whatever dispatcher launched it. pcmToWav uses the io
 * dispatcher.
 */
public final class NotifyFailure extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecordCallback callback;
    public final Exception error;

    public NotifyFailure(RecordCallback recordCallback, Exception exc, Continuation continuation) {
        super(2, continuation);
        this.callback = recordCallback;
        this.error = exc;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifyFailure(this.callback, this.error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NotifyFailure) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // getMessage() can be null, and it is passed on unchanged.
        this.callback.onFailure(this.error.getMessage());
        return Unit.INSTANCE;
    }
}
