/*
 * Groups the widgets of the registration form into one object. It covers a phone TextView, four
 * EditTexts (the last two paired with ImageViews), a send-code TextView, a submit Button, and
 * several plain Views. The constructor copies each reference into a final field. getRoot exposes
 * the enclosing ConstraintLayout.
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
 * Views of fragment_user_register.xml. Fields are named after the view ids.
 */
public final class RegisterBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView phone;
    public final ImageView userRegisterBack;
    public final Button userRegisterBtn;
    public final EditText userRegisterCode;
    public final EditText userRegisterEdt;
    public final View userRegisterL1;
    public final EditText userRegisterPwd;
    public final EditText userRegisterPwd2;
    public final ImageView userRegisterPwdIcon;
    public final ImageView userRegisterPwdIcon2;
    public final View userRegisterPwdL10;
    public final View userRegisterPwdL2;
    public final TextView userRegisterSendCode;
    public final View view2;
    public final View view3;
    public final View view4;
    public final View view5;

    /**
     * Takes eighteen arguments in field order, with no checks. Seven of them are plain Views and
     * four are EditTexts, so swapping two arguments of the same type still compiles but wires the
     * wrong view into a field.
     */
    public RegisterBinding(ConstraintLayout rootView, TextView phone, ImageView userRegisterBack, Button userRegisterBtn, EditText userRegisterCode, EditText userRegisterEdt, View userRegisterL1, EditText userRegisterPwd, EditText userRegisterPwd2, ImageView userRegisterPwdIcon, ImageView userRegisterPwdIcon2, View userRegisterPwdL10, View userRegisterPwdL2, TextView userRegisterSendCode, View view2, View view3, View view4, View view5) {
        this.rootView = rootView;
        this.phone = phone;
        this.userRegisterBack = userRegisterBack;
        this.userRegisterBtn = userRegisterBtn;
        this.userRegisterCode = userRegisterCode;
        this.userRegisterEdt = userRegisterEdt;
        this.userRegisterL1 = userRegisterL1;
        this.userRegisterPwd = userRegisterPwd;
        this.userRegisterPwd2 = userRegisterPwd2;
        this.userRegisterPwdIcon = userRegisterPwdIcon;
        this.userRegisterPwdIcon2 = userRegisterPwdIcon2;
        this.userRegisterPwdL10 = userRegisterPwdL10;
        this.userRegisterPwdL2 = userRegisterPwdL2;
        this.userRegisterSendCode = userRegisterSendCode;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.view5 = view5;
    }

    /**
     * Returns the same ConstraintLayout given to the constructor, typed as ConstraintLayout
     * instead of View.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
