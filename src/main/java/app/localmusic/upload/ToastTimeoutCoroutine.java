package app.localmusic.upload;

import com.garveria.czi.common.ext.ToastExtKt;

import app.coroutines.Continuation;
import functions.ItemCallback;
import app.eventloop.CoroutineScope;
import suspending.SuspendLambda;
import unit.Unit;

/**
 * Runs when speech synthesis times out. It shows a short toast, marks the audio as not ready and
 * resets the play button.
 */
public final class ToastTimeoutCoroutine extends SuspendLambda implements ItemCallback {

    public final TtsFragment fragment;

    public ToastTimeoutCoroutine(TtsFragment ttsFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = ttsFragment;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new ToastTimeoutCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call runs on a fresh copy bound to the given continuation. The body has no
        // suspension point, so it finishes within this call.
        ToastTimeoutCoroutine coroutine = (ToastTimeoutCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        com.bumptech.glide.e_2.p0(object);
        ToastExtKt.showShortToast(this.fragment, (String)"TTS合成超时");
        this.fragment.audioReady = false;
        // Passes state 0 after audioReady is cleared.
        this.fragment.updatePlayButton(0);
        return Unit.INSTANCE;
    }
}
