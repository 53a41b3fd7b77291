/*
 * Stores the entered phone number in the shared AuthViewModel and then navigates from the
 * phone-login destination to the code-login one, packaged as a no-argument Kotlin function that
 * can be passed around and run later.
 */
package app.user.ui;

import app.account.AuthViewModel;
import androidx.navigation.NavController;

import com.garveria.czi.user.fragment.UserLoginPhoneFragment;
import com.lktop.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 将手机号写入 ViewModel，然后跳转到验证码登录页。
 */
public final class LoginPhoneCodeAction extends Lambda implements Function0 {
    public final UserLoginPhoneFragment fragment;
    public final String phone;
    public final NavController navController;

    public LoginPhoneCodeAction(UserLoginPhoneFragment fragment, String phone, NavController navController) {
        super(0);
        this.fragment = fragment;
        this.phone = phone;
        this.navController = navController;
    }

    @Override
    public Object invoke() {
        AuthViewModel authViewModel = (AuthViewModel) fragment.viewModel.getValue();
        // Set before navigating; LoginCodeWatcher later submits whatever the view model's mobile
        // field holds, so the order matters.
        authViewModel.setMobile(phone);
        navController.navigate(R.id.action_userLoginPhoneFragment_to_loginCodeFragment, null, null);
        return Unit.INSTANCE;
    }
}
