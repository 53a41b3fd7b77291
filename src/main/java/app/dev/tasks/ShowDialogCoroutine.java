/*
 * Coroutine body that shows the activity's update dialog when launched in a scope. invoke creates
 * a fresh instance bound to the given continuation through create, then runs invokeSuspend once.
 * The body never suspends, so its result is returned directly.
 */
package app.dev.tasks;

import android.app.Dialog;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import com.garveria.czi.dev.common.activity.DeviceTypeSelectorActivity;

import kotlin.Unit;

public final class ShowDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeviceTypeSelectorActivity activity;

    public ShowDialogCoroutine(DeviceTypeSelectorActivity activity) {
        this(activity, null);
    }

    public ShowDialogCoroutine(DeviceTypeSelectorActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Copies only the activity; the value argument is ignored because the body takes no input.
        return new ShowDialogCoroutine(this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ShowDialogCoroutine)this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before the dialog is touched.
        kotlin.ResultKt.throwOnFailure(result);
        Dialog dialog = activity.updateDialog;
        Object unit;
        if (dialog != null) {
            dialog.show();
            unit = Unit.INSTANCE;
        } else {
            // Returns null rather than Unit when there is no dialog, so callers cannot assume the
            // result is always Unit.
            unit = null;
        }

        return unit;
    }
}
