package app.audio;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

/**
 * Coroutine body that calls onStop if a listener is still set when it runs.
 */
public final class NotifyStop extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AudioRecorder recorder;
    public final AudioStreamListener listener;

    public NotifyStop(AudioRecorder audioRecorder, Continuation continuation) {
        super(2, continuation);
        this.recorder = audioRecorder;
        this.listener = audioRecorder.listener;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifyStop(this.recorder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NotifyStop) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // The listener was taken at launch, before RecordingLoop clears the recorder's.
        AudioStreamListener audioStreamListener = this.listener;
        if (audioStreamListener != null) {
            audioStreamListener.onStop();
        }
        return Unit.INSTANCE;
    }
}
