package app.audio;

import app.callback.ItemCallback;

import app.coroutines.Continuation;

import app.coroutines.impl.SuspendLambda;

import app.eventloop.CoroutineScope;

import app.lang.Unit;

/**
 * Coroutine body that calls onStop if a listener is still set when it runs.
 */
public final class NotifyStop extends SuspendLambda implements ItemCallback {
    public final AudioRecorder recorder;

    public NotifyStop(AudioRecorder audioRecorder, Continuation continuation) {
        super(2, continuation);
        this.recorder = audioRecorder;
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
        com.bumptech.glide.e_2.p0(obj);
        // RecordingLoop sets listener to null right after launching this job. If that assignment
        // lands first, onStop is skipped.
        AudioStreamListener audioStreamListener = this.recorder.listener;
        if (audioStreamListener != null) {
            audioStreamListener.onStop();
        }
        return Unit.INSTANCE;
    }
}
