/*
 * Handles the two buttons of the dialog from SecondaryConfirmDialogBuilder. Kind 0 dismisses and
 * then runs the builder's onConfirm; any other kind only dismisses. onConfirm is read from the
 * builder on each click, so it can be assigned after build(), and a null value makes confirm just
 * close the dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.view.View;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SecondaryConfirmClickListener implements View.OnClickListener {
    public final int kind;
    public final CommonDialog dialog;
    public final SecondaryConfirmDialogBuilder owner;

    public SecondaryConfirmClickListener(CommonDialog dialog, SecondaryConfirmDialogBuilder owner, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        SecondaryConfirmDialogBuilder owner = this.owner;
        Dialog dialog = this.dialog;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "$d");
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Closing first means the callback runs after the dialog is already dismissed and
                // may open another dialog.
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
