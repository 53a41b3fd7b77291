package app.ui.dialog;

import android.app.Dialog;
import android.view.View;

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
        // Kind 0 dismisses the dialog and then runs onConfirm, which is read at click time. Any
        // other kind only dismisses.
        switch (kind) {
            case 0:
                u7.a_2.i(dialog, "$d");
                u7.a_2.i(owner, "this$0");
                // The dialog is dismissed before the callback runs, so the callback can open
                // another dialog.
                dialog.dismiss();
                h9.a_2 callback = owner.onConfirm;
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
            default:
                u7.a_2.i(dialog, "$d");
                u7.a_2.i(owner, "this$0");
                dialog.dismiss();
                return;
        }
    }
}
