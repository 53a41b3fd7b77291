/*
 * Coroutine body that runs when a recording reaches its maximum length. It clicks the record
 * layout and toasts that the maximum duration has been reached. create copies the binding and host
 * into a new instance for each start. invoke runs invokeSuspend at once with Unit, since the body
 * has no suspension point.
 */
package app.localmusic.upload;

import com.garveria.czi.common.ext.ToastExtKt;

import app.databinding.RecordBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StopAtMaxLengthCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecordBinding binding;
    public final RecordFragment host;

    public StopAtMaxLengthCoroutine(RecordBinding recordBinding, RecordFragment recordFragment, Continuation continuation) {
        super(2, continuation);
        this.binding = recordBinding;
        this.host = recordFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StopAtMaxLengthCoroutine(this.binding, this.host, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        StopAtMaxLengthCoroutine stopAtMaxLengthCoroutine = (StopAtMaxLengthCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        stopAtMaxLengthCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // performClick runs the layout's own click listener, the same path as a user tap. Because
        // it touches views, this coroutine must run on the main thread.
        this.binding.recordLayout.performClick();
        ToastExtKt.showShortToast(this.host, "已到达最大录音时长!");
        return Unit.INSTANCE;
    }
}
