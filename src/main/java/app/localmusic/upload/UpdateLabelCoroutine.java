/*
 * Refreshes the recording duration label from the host's elapsedSeconds. create builds a new
 * instance with the same binding and host, and invoke runs invokeSuspend straight away with Unit.
 * With no suspension point, each launch does exactly one label update and then completes.
 */
package app.localmusic.upload;

import app.databinding.RecordBinding;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that writes elapsedSeconds, formatted by RecordFragment.formatDuration, into the
 * duration label. It touches a view, so it belongs on the main thread.
 */
public final class UpdateLabelCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecordBinding binding;
    public final RecordFragment host;

    public UpdateLabelCoroutine(RecordBinding recordBinding, RecordFragment recordFragment, Continuation continuation) {
        super(2, continuation);
        this.binding = recordBinding;
        this.host = recordFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UpdateLabelCoroutine(this.binding, this.host, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UpdateLabelCoroutine updateLabelCoroutine = (UpdateLabelCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        updateLabelCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows if the coroutine was resumed with a failure, so in that case the
        // label is left untouched.
        kotlin.ResultKt.throwOnFailure(obj);
        this.binding.durationText.setText(this.host.formatDuration(this.host.elapsedSeconds));
        return Unit.INSTANCE;
    }
}
