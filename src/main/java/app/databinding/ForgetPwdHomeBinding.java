/*
 * Holds final references to the account EditText, back icon, send-code button and one plain View
 * of a single layout, assigned once by the constructor; getRoot returns rootView.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of fragment_forget_pwd_home.xml. Fields are named after the view ids.
 */
public final class ForgetPwdHomeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final EditText account;
    public final ImageView back;
    public final Button sendCode;
    public final View view;

    /**
     * All five parameter types differ, so a misordered call fails to compile; null arguments are
     * stored as given.
     */
    public ForgetPwdHomeBinding(ConstraintLayout rootView, EditText account, ImageView back, Button sendCode, View view) {
        this.rootView = rootView;
        this.account = account;
        this.back = back;
        this.sendCode = sendCode;
        this.view = view;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
