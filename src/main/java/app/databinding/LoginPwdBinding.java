/*
 * Holds final references to the views of a password login layout: the account and password
 * EditTexts, the login button, an icon, a MyRadioButton and several TextViews, all set once in the
 * constructor; getRoot returns rootView.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.garveria.czi.common.view.MyRadioButton;

/**
 * Views of fragment_user_login_pwd.xml. Fields are named after the view ids.
 */
public final class LoginPwdBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView agreement;
    public final MyRadioButton agreementRadio;
    public final TextView privacy;
    public final EditText userLoginPwdAccount;
    public final Button userLoginPwdBtn;
    public final TextView userLoginPwdForgetPwd;
    public final ImageView userLoginPwdIcon;
    public final EditText userLoginPwdPassword;
    /**
     * A LinearLayout, so only ViewGroup methods reach it directly; its children are not bound
     * here.
     */
    public final LinearLayout userLoginPwdPhone;
    public final TextView userLoginPwdRegister;
    public final View view;

    /**
     * Twelve positional arguments: the two EditTexts share a type, as do the four TextViews
     * agreement, privacy, userLoginPwdForgetPwd and userLoginPwdRegister, so a swap within either
     * group compiles; keep this order. Null arguments become null fields.
     */
    public LoginPwdBinding(ConstraintLayout rootView, TextView agreement, MyRadioButton agreementRadio, TextView privacy, EditText userLoginPwdAccount, Button userLoginPwdBtn, TextView userLoginPwdForgetPwd, ImageView userLoginPwdIcon, EditText userLoginPwdPassword, LinearLayout userLoginPwdPhone, TextView userLoginPwdRegister, View view) {
        this.rootView = rootView;
        this.agreement = agreement;
        this.agreementRadio = agreementRadio;
        this.privacy = privacy;
        this.userLoginPwdAccount = userLoginPwdAccount;
        this.userLoginPwdBtn = userLoginPwdBtn;
        this.userLoginPwdForgetPwd = userLoginPwdForgetPwd;
        this.userLoginPwdIcon = userLoginPwdIcon;
        this.userLoginPwdPassword = userLoginPwdPassword;
        this.userLoginPwdPhone = userLoginPwdPhone;
        this.userLoginPwdRegister = userLoginPwdRegister;
        this.view = view;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
