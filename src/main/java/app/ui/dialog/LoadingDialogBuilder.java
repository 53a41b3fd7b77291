/*
 * Collects options for a LoadingDialog and applies them in build(). build() inflates
 * dialog_loading, creates the dialog over that view, sets the message text, wires and shows or
 * hides the close icon, then sets the content view and cancel behaviour. Fields are read once in
 * build(), so later changes do not reach an already built dialog.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lktop.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingDialogBuilder {
    public final Context context;
    public String message;
    public final boolean showMessage;
    public boolean showClose;
    /**
     * These booleans default to false, so unless set the dialog ignores the back key and outside
     * taps, and the close icon is hidden.
     */
    public boolean cancelable;
    public boolean canceledOnTouchOutside;
    public Function0 onClose;

    public LoadingDialogBuilder(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.showMessage = true;
    }

    public final LoadingDialog build() {
        Context context = this.context;
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        LoadingDialog loadingDialog = new LoadingDialog(context, inflate);
        TextView textView = (TextView) inflate.findViewById(R.id.tipTextView);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.close_iv);
        imageView.setOnClickListener(new ClickHandler(loadingDialog, 1, this));
        // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift when it
        // is hidden.
        imageView.setVisibility(this.showClose ? View.VISIBLE : View.INVISIBLE);
        if (this.showMessage) {
            // With message left null, the TextView shows empty text.
            textView.setText(this.message);
        } else {
            textView.setVisibility(View.GONE);
        }
        // This call is what sets the dialog's messageView; the LoadingDialog constructor alone
        // does not.
        loadingDialog.setContentView(inflate);
        loadingDialog.setCancelable(this.cancelable);
        loadingDialog.setCanceledOnTouchOutside(this.canceledOnTouchOutside);
        return loadingDialog;
    }
}
