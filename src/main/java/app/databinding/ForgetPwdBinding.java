/*
 * Gathers final references to the views of a password-reset form, set once by the constructor, so
 * that screen code reads the phone label, the four EditTexts, the send-code text and the confirm
 * button as fields. getRoot returns rootView, and eleven of the other fields are plain Views or
 * ImageViews.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of fragment_user_forget_pwd.xml. Fields are named after the view ids.
 */
public final class ForgetPwdBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView phone;
    /**
     * The userLoginForge fields and the userLoginForget fields are separate views; both spellings
     * are in use, so match names exactly when wiring listeners.
     */
    public final ImageView userLoginForgeIcon;
    public final ImageView userLoginForgeIcon2;
    public final View userLoginForgeL2;
    public final View userLoginForgeL4;
    public final ImageView userLoginForgetBack;
    public final Button userLoginForgetBtn;
    public final EditText userLoginForgetCode;
    public final EditText userLoginForgetEdt;
    public final View userLoginForgetL1;
    public final View userLoginForgetL2;
    public final EditText userLoginForgetRepwd;
    public final EditText userLoginForgetRepwd2;
    public final TextView userLoginForgetSendCode;
    public final View view2;
    public final View view3;
    public final View view4;
    public final View view7;

    /**
     * Of the nineteen positional arguments, the four EditTexts, eight plain Views and three
     * ImageViews share types, so swapping two of a kind still compiles; userLoginForgeL2 and
     * userLoginForgetL2 are both Views with near-identical names. Keep the field order; nulls are
     * stored unchecked.
     */
    public ForgetPwdBinding(ConstraintLayout rootView, TextView phone, ImageView userLoginForgeIcon, ImageView userLoginForgeIcon2, View userLoginForgeL2, View userLoginForgeL4, ImageView userLoginForgetBack, Button userLoginForgetBtn, EditText userLoginForgetCode, EditText userLoginForgetEdt, View userLoginForgetL1, View userLoginForgetL2, EditText userLoginForgetRepwd, EditText userLoginForgetRepwd2, TextView userLoginForgetSendCode, View view2, View view3, View view4, View view7) {
        this.rootView = rootView;
        this.phone = phone;
        this.userLoginForgeIcon = userLoginForgeIcon;
        this.userLoginForgeIcon2 = userLoginForgeIcon2;
        this.userLoginForgeL2 = userLoginForgeL2;
        this.userLoginForgeL4 = userLoginForgeL4;
        this.userLoginForgetBack = userLoginForgetBack;
        this.userLoginForgetBtn = userLoginForgetBtn;
        this.userLoginForgetCode = userLoginForgetCode;
        this.userLoginForgetEdt = userLoginForgetEdt;
        this.userLoginForgetL1 = userLoginForgetL1;
        this.userLoginForgetL2 = userLoginForgetL2;
        this.userLoginForgetRepwd = userLoginForgetRepwd;
        this.userLoginForgetRepwd2 = userLoginForgetRepwd2;
        this.userLoginForgetSendCode = userLoginForgetSendCode;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view7 = view7;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
