/*
 * Coroutine body that shows a short toast on the fragment, marks the fragment's audio as not ready
 * and calls updatePlayButton with 0.
 */
package app.localmusic.upload;

import com.garveria.czi.common.ext.ToastExtKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ToastTimeoutCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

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
        // invoke builds a fresh instance bound to the given continuation and runs its body at
        // once; the body has no suspension point, so it completes before invoke returns Unit.
        ToastTimeoutCoroutine coroutine = (ToastTimeoutCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // throwOnFailure rethrows if the resumed result carries an exception, so no toast or state
        // change happens in that case.
        kotlin.ResultKt.throwOnFailure(object);
        ToastExtKt.showShortToast(this.fragment, "TTS合成超时");
        this.fragment.audioReady = false;
        this.fragment.updatePlayButton(0);
        return Unit.INSTANCE;
    }
}
