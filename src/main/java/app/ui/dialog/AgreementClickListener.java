/*
 * Routes a click from AgreementDialog by the kind code fixed at construction. Kinds 0 and 1 open
 * WebViewActivity with an address built by ServerAddress.of and a page title. Kind 2 runs the
 * dialog's onSure callback, and every other value runs onCancel. The callbacks are read from the
 * dialog at click time, so they can be assigned after the listeners are attached.
 */
package app.ui.dialog;

import android.content.Intent;
import android.view.View;

import com.garveria.czi.common.activity.WebViewActivity;

import app.network.ServerAddress;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AgreementClickListener implements View.OnClickListener {
    public final int kind;
    public final AgreementDialog dialog;

    public AgreementClickListener(AgreementDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        AgreementDialog dialog = this.dialog;
        // No branch dismisses the dialog; closing it is left to whatever the sure or cancel
        // callback does.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Intent intent = new Intent(dialog.context, WebViewActivity.class);
                intent.putExtra("vebViewUrl", ServerAddress.of("http://www.vendor.example/aggreement/index.html"));
                intent.putExtra("webViewTitle", "用户协议");
                dialog.context.startActivity(intent);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Intent intent2 = new Intent(dialog.context, WebViewActivity.class);
                intent2.putExtra("vebViewUrl", ServerAddress.of("http://www.vendor.example/clause/index.html"));
                intent2.putExtra("webViewTitle", "隐私条款");
                dialog.context.startActivity(intent2);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // A null callback makes the click a no-op, so an unset onSure or onCancel leaves
                // its button inert.
                Function0 callback = dialog.onSure;
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                Function0 callback2 = dialog.onCancel;
                if (callback2 != null) {
                    callback2.invoke();
                    return;
                }
                return;
        }
    }
}
