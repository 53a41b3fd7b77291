/*
 * Handles the two buttons on the password-login screen. The constructor's parameter order fixes
 * kind: (binding, fragment) makes a login listener and (fragment, binding) makes a visibility
 * toggle. Login requires the agreement radio to be checked, saves the account name to private
 * shared preferences and submits a password login through requestHandle with a failure handler.
 * The toggle flips the fragment's passwordVisible flag and updates the field and its icon.
 */
package app.user.ui;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.account.AuthViewModel;
import app.account.LoginPasswordJob;
import app.account.RequestFailure500Handler;
import app.databinding.LoginPwdBinding;

import com.garveria.czi.common.ext.ToastExtKt;
import com.garveria.czi.common.ext.ViewExtKt;
import com.garveria.czi.common.ext.ViewModelExtKt;
import com.garveria.czi.user.fragment.UserLoginPwdFragment;
import com.lktop.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * UserLoginPwdFragment 的点击回调。
 * <p>构造时 kind 决定走哪条分支：<br>
 *     0 → 登录动作<br>
 *     1 → 密码显隐切换。
 */
public final class LoginPwdActionListener implements View.OnClickListener {
    public final int kind;
    public final UserLoginPwdFragment fragment;
    public final LoginPwdBinding binding;

    /**
     * Both overloads take the same two types, so swapping the argument order turns a login button
     * into a visibility toggle without any compile error.
     */
    public LoginPwdActionListener(LoginPwdBinding binding, UserLoginPwdFragment fragment) {
        this.kind = 0;
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * Builds the visibility toggle; see the login constructor for why argument order matters.
     */
    public LoginPwdActionListener(UserLoginPwdFragment fragment, LoginPwdBinding binding) {
        this.kind = 1;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Without agreement, nothing is stored or sent; only a warning toast appears.
                if (!binding.agreementRadio.checked) {
                    ToastExtKt.showWarnToast(fragment, "请先同意用户协议");
                    break;
                }
                String username = binding.userLoginPwdAccount.getText().toString();
                String password = binding.userLoginPwdPassword.getText().toString();
                // The account is saved before the request is made, so it is kept even when the
                // login fails; apply writes asynchronously.
                fragment.requireActivity()
                    .getSharedPreferences("cziAppDev", Context.MODE_PRIVATE)
                    .edit()
                    .putString("account", username)
                    .apply();

                AuthViewModel value = (AuthViewModel) fragment.viewModel.getValue();
                Intrinsics.checkNotNullParameter(username, "username");
                Intrinsics.checkNotNullParameter(password, "password");
                // Neither field is checked for emptiness here; empty strings go straight to
                // LoginPasswordJob, with failures routed to the 500 handler.
                ViewModelExtKt.requestHandle(value, new RequestFailure500Handler(value, null),
                    new LoginPasswordJob(value, password, username, null));
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                // Flips first, then applies: a tap when the flag is false shows plain text with
                // the visible icon.
                boolean isVisible = !fragment.passwordVisible;
                fragment.passwordVisible = isVisible;
                ImageView eyeIcon = binding.userLoginPwdIcon;
                EditText editText = binding.userLoginPwdPassword;
                Intrinsics.checkNotNullExpressionValue(editText, "userLoginPwdPassword");
                if (isVisible) {
                    ViewExtKt.showTextAsWords(editText);
                    eyeIcon.setImageResource(R.drawable.ic_visible_line);
                } else {
                    ViewExtKt.showTextAsStar(editText);
                    eyeIcon.setImageResource(R.drawable.ic_invisible_line);
                }
                break;
            }
        }
    }
}
