/*
 * Builds the success tip by filling a TipDialogBuilder with message and the success icon, then
 * returning its dialog; build reads message once, so set it first.
 */
package app.ui.success;

import android.content.Context;

import com.lktop.R;

import app.ui.dialog.CommonDialog;
import app.ui.dialog.TipDialogBuilder;

/**
 * The success tip: the same dialog as TipDialogBuilder's failure tip, with the success icon and the
 * caller's message.
 */
public final class SuccessDialogBuilder {
    public final Context context;
    public String message = "操作成功";

    public SuccessDialogBuilder(Context context) {
        this.context = context;
    }

    public final CommonDialog build() {
        TipDialogBuilder tip = new TipDialogBuilder(context);
        tip.data = message;
        // The success icon's resource id is passed through the tip builder's size field.
        tip.size = R.drawable.icon_pop_success;
        return tip.createTipDialog();
    }
}
