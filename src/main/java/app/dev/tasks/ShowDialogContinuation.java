/*
 * Shows the activity's update dialog from inside a coroutine. Unlike the sibling continuations,
 * invoke returns whatever invokeSuspend returns. That is Unit when the dialog exists and was
 * shown, or null when updateDialog is null and nothing happens.
 */
package app.dev.tasks;

import android.app.Dialog;

import com.garveria.czi.dev.common.activity.ListAndCenterActivity;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ShowDialogContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ListAndCenterActivity activity;

    public ShowDialogContinuation(ListAndCenterActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets its own instance tied to its continuation, pointing at the same
        // activity.
        return new ShowDialogContinuation(this.activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ShowDialogContinuation showDialogContinuation = (ShowDialogContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        return showDialogContinuation.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown before the dialog is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        ListAndCenterActivity listAndCenterActivity = this.activity;
        Dialog dialog = listAndCenterActivity.updateDialog;
        Unit unit;
        // updateDialog is read once into a local, so the null check and show act on the same
        // object.
        if (dialog != null) {
            dialog.show();
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        return unit;
    }
}
