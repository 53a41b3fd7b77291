/*
 * Holds final references to the views of a password change form, among them a code EditText, two
 * repeat-password EditTexts, two icons, a send-code text and a confirm button, all set once by the
 * constructor; getRoot returns rootView.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of fragment_setting_modify_pwd. */
public final class ModifyPwdBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView setModifyPwdBack;
    public final EditText setModifyPwdCode;
    public final ImageView setModifyPwdIcon;
    public final ImageView setModifyPwdIcon2;
    /**
     * Typed as plain View, so only View methods apply to setModifyPwdL2 without a cast.
     */
    public final View setModifyPwdL2;
    public final EditText setModifyPwdRepwd;
    public final EditText setModifyPwdRepwd2;
    public final TextView setModifyPwdSendCode;
    public final Button setModifyPwdSure;

    /**
     * setModifyPwdCode, setModifyPwdRepwd and setModifyPwdRepwd2 are all EditTexts, and the three
     * ImageViews share a type too, so swapping within either group still compiles; keep this
     * order. Values, null included, are stored as given.
     */
    public ModifyPwdBinding(ConstraintLayout rootView, ImageView setModifyPwdBack, EditText setModifyPwdCode, ImageView setModifyPwdIcon, ImageView setModifyPwdIcon2, View setModifyPwdL2, EditText setModifyPwdRepwd, EditText setModifyPwdRepwd2, TextView setModifyPwdSendCode, Button setModifyPwdSure) {
        this.rootView = rootView;
        this.setModifyPwdBack = setModifyPwdBack;
        this.setModifyPwdCode = setModifyPwdCode;
        this.setModifyPwdIcon = setModifyPwdIcon;
        this.setModifyPwdIcon2 = setModifyPwdIcon2;
        this.setModifyPwdL2 = setModifyPwdL2;
        this.setModifyPwdRepwd = setModifyPwdRepwd;
        this.setModifyPwdRepwd2 = setModifyPwdRepwd2;
        this.setModifyPwdSendCode = setModifyPwdSendCode;
        this.setModifyPwdSure = setModifyPwdSure;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
