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
 * Views of fragment_user_login_pwd.xml. Fields are named after the view ids; the others are the names its callers use
 * for the same views.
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
    public final LinearLayout userLoginPwdPhone;
    public final TextView userLoginPwdRegister;
    public final View view;
    public final EditText accountEdit;
    public final EditText username;
    public final EditText phoneInput;
    public final Button loginButton;
    public final TextView forgetPassword;
    public final ImageView passwordIcon;
    public final ImageView passwordToggle;
    public final EditText passwordEdit;
    public final EditText password;
    public final EditText pwdInput;
    public final LinearLayout phoneLogin;
    public final TextView register;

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
        this.accountEdit = userLoginPwdAccount;
        this.username = userLoginPwdAccount;
        this.phoneInput = userLoginPwdAccount;
        this.loginButton = userLoginPwdBtn;
        this.forgetPassword = userLoginPwdForgetPwd;
        this.passwordIcon = userLoginPwdIcon;
        this.passwordToggle = userLoginPwdIcon;
        this.passwordEdit = userLoginPwdPassword;
        this.password = userLoginPwdPassword;
        this.pwdInput = userLoginPwdPassword;
        this.phoneLogin = userLoginPwdPhone;
        this.register = userLoginPwdRegister;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
