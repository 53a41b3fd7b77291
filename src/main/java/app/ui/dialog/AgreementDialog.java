/*
 * Builds a non-cancellable agreement dialog from layout_guide_dialog. The constructor inflates the
 * layout, checks that eight text views exist, then wires four of them to AgreementClickListener
 * with kinds 0 to 3. The public onSure and onCancel callbacks are shared state that the listeners
 * read when clicked, and the context field is what they use to start the web pages. If any checked
 * view is absent, the constructor throws instead of returning a half-built dialog.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lktop.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class AgreementDialog extends Dialog {
    public final Context context;
    /**
     * Null by default. Callers assign these after construction and before the user taps; the
     * listener looks them up on each click.
     */
    public Function0 onSure;
    public Function0 onCancel;


    public AgreementDialog(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // getWindow can return null, hence the check. A transparent window background lets the
        // inflated layout's own drawing show instead of the default dialog frame.
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_guide_dialog, null);
        // missingId always holds the id being looked up. If a view is missing, the exception names the
        // first absent view.
        int missingId = R.id.agreement;
        TextView agreementLink = (TextView) ViewBindings.findChildViewById(inflate, R.id.agreement);
        if (agreementLink != null) {
            missingId = R.id.cancel;
            TextView cancelButton = (TextView) ViewBindings.findChildViewById(inflate, R.id.cancel);
            if (cancelButton != null) {
                missingId = R.id.privacy;
                TextView privacyLink = (TextView) ViewBindings.findChildViewById(inflate, R.id.privacy);
                if (privacyLink != null) {
                    missingId = R.id.sure;
                    TextView sureButton = (TextView) ViewBindings.findChildViewById(inflate, R.id.sure);
                    if (sureButton != null) {
                        // tv1 to tv4 are only checked for presence and are never stored or wired
                        // to a listener.
                        missingId = R.id.tv1;
                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv1)) != null) {
                            missingId = R.id.tv2;
                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv2)) != null) {
                                missingId = R.id.tv3;
                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv3)) != null) {
                                    missingId = R.id.tv4;
                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv4)) != null) {
                                        setContentView(inflate);
                                        // With both cancel paths off, neither the back key nor an
                                        // outside tap closes the dialog, so it stays up until
                                        // something dismisses it.
                                        setCanceledOnTouchOutside(false);
                                        setCancelable(false);
                                        // Kinds map as 0 agreement page, 1 privacy page, 2 onSure,
                                        // 3 onCancel. A change here must match the switch in
                                        // AgreementClickListener, where any value above 2 means
                                        // cancel.
                                        agreementLink.setOnClickListener(new AgreementClickListener(this, 0));
                                        privacyLink.setOnClickListener(new AgreementClickListener(this, 1));
                                        sureButton.setOnClickListener(new AgreementClickListener(this, 2));
                                        cancelButton.setOnClickListener(new AgreementClickListener(this, 3));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, a layout lacking R.id.privacy
        // fails after agreement and cancel were found, and the message carries the full resource
        // name of privacy.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
