package app.audio;

import app.callback.ItemCallback;

import app.coroutines.Continuation;

import app.coroutines.impl.SuspendLambda;

import app.eventloop.CoroutineScope;

import app.lang.Unit;

/**
 * Coroutine body that calls onStart if a listener is set when it runs. It is launched as its own
 * job, so nothing orders it before the recording loop's first read.
 */
public final class NotifyStart extends SuspendLambda implements ItemCallback {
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
        com.bumptech.glide.e_2.p0(obj);
        // The listener is read at run time, not at launch, so a listener cleared in between gets
        // no call.
        AudioStreamListener audioStreamListener = this.recorder.listener;
        if (audioStreamListener != null) {
            audioStreamListener.onStart();
        }
        return Unit.INSTANCE;
    }
}
