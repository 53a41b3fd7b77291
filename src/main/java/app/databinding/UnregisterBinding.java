/*
 * Holds the account-cancellation page: a code EditText, TextViews for back, confirm, phone and
 * send-code, and a plain View, all assigned once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of fragment_setting_unregister. */
public final class UnregisterBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * Typed as TextView rather than ImageView, unlike the back controls in the other bindings.
     */
    public final TextView setUnregisterBack;
    public final EditText setUnregisterCode;
    public final TextView setUnregisterConfirm;
    public final TextView setUnregisterPhone;
    public final TextView setUnregisterSendCode;
    public final View setUnregisterV1;

    /**
     * Stores the arguments unchanged. Four are TextViews, so their order must match the fields.
     */
    public UnregisterBinding(ConstraintLayout rootView, TextView setUnregisterBack, EditText setUnregisterCode, TextView setUnregisterConfirm, TextView setUnregisterPhone, TextView setUnregisterSendCode, View setUnregisterV1) {
        this.rootView = rootView;
        this.setUnregisterBack = setUnregisterBack;
        this.setUnregisterCode = setUnregisterCode;
        this.setUnregisterConfirm = setUnregisterConfirm;
        this.setUnregisterPhone = setUnregisterPhone;
        this.setUnregisterSendCode = setUnregisterSendCode;
        this.setUnregisterV1 = setUnregisterV1;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
