package app.audio;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

/**
 * Coroutine body that calls onStart if a listener is set when it runs. It is launched as its own
 * job, so nothing orders it before the recording loop's first read.
 */
public final class NotifyStart extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AudioRecorder recorder;

    public NotifyStart(AudioRecorder audioRecorder, Continuation continuation) {
        super(2, continuation);
        this.recorder = audioRecorder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifyStart(this.recorder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NotifyStart) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // The listener is read at run time, not at launch, so a listener cleared in between gets
        // no call.
        AudioStreamListener audioStreamListener = this.recorder.listener;
        if (audioStreamListener != null) {
            audioStreamListener.onStart();
        }
        return Unit.INSTANCE;
    }
}
