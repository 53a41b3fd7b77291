/*
 * Handles the two buttons of the dialog built by ConfirmDialogBuilder. Kind 0 dismisses and then
 * runs the builder's onConfirm callback; any other kind only dismisses. The callback is read from
 * the builder at click time, so it may be set after build(), and a null value makes confirm just
 * close the dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.view.View;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmClickListener implements View.OnClickListener {

    public final int kind;
    public final CommonDialog dialog;
    public final ConfirmDialogBuilder owner;

    public ConfirmClickListener(CommonDialog dialog, ConfirmDialogBuilder owner, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        ConfirmDialogBuilder owner = this.owner;
        Dialog dialog = this.dialog;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "$d");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Dismissal happens before the callback, so the callback runs with this dialog
                // already dismissed and is free to open another one.
                dialog.dismiss();
                Function0 callback = owner.onConfirm;
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(dialog, "$d");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                dialog.dismiss();
                return;
        }
    }
}
