/*
 * Coroutine body that shows the fragment's downloadDialog when run; create makes a fresh copy
 * bound to the same fragment for each start, and invoke builds one and runs it straight through.
 * It returns Unit when a dialog was shown and null when downloadDialog is unset.
 */
package app.setting.callback;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import android.app.Dialog;

import com.garveria.czi.setting.fragment.SettingCziFragment;

public final class ShowDialogContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingCziFragment fragment;

    public ShowDialogContinuation(SettingCziFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object model, Continuation completion) {
        return new ShowDialogContinuation(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ShowDialogContinuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        // throwOnFailure rethrows if the resumption value is a failed Result, so the dialog is not
        // shown after an error.
        ResultKt.throwOnFailure(p0);
        Dialog dialog = this.fragment.downloadDialog;
        if (dialog != null) {
            dialog.show();
            return Unit.INSTANCE;
        }
        return null;
    }
}
