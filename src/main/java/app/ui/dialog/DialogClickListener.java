package app.ui.dialog;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * The loading dialog's close icon (kind 1): dismisses the dialog, then runs the builder's onClose.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final LoadingDialog dialog;
    public final int kind;
    public final LoadingDialogBuilder builder;

    public DialogClickListener(LoadingDialog dialog, int kind, LoadingDialogBuilder builder) {
        this.dialog = dialog;
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        Function0 callback = this.builder.onClose;
        if (callback != null) {
            callback.invoke();
        }
    }
}
