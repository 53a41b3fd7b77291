package app.ui.dialog;

import android.view.View;

/**
 * The loading dialog's close icon: the same action as ClickHandler kind 1 (dismiss, then the
 * builder's onClose), under the name LoadingDialogBuilder constructs.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final ClickHandler handler;

    public DialogClickListener(LoadingDialog dialog, int kind, LoadingDialogBuilder builder) {
        this.handler = new ClickHandler(dialog, kind, builder);
    }

    @Override
    public final void onClick(View view) {
        this.handler.onClick(view);
    }
}
