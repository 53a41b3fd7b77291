/*
 * Handles the clicks on the forget-password screen, one listener instance per control with the
 * branch fixed by kind. Kind 0 asks the AuthViewModel to send a reset code and blocks the button
 * until ForgetPwdButtonReset runs a second later; kind 1 checks that the two new passwords match
 * and asks the view model to reset; higher kinds flip a visibility flag held by the fragment and
 * update the field's masking and eye icon. All state lives in the fragment and binding, not in the
 * listener.
 */
package app.user.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.account.AuthViewModel;
import app.account.RequestFailure505Handler;
import app.account.SendResetPwdCodeJob;
import app.databinding.ForgetPwdBinding;

import com.garveria.czi.common.ext.ToastExtKt;
import com.garveria.czi.common.ext.ViewExtKt;
import com.garveria.czi.common.ext.ViewModelExtKt;
import com.garveria.czi.user.fragment.UserForgetPwdFragment;
import com.lktop.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * UserForgetPwdFragment 的四个按钮点击事件。
 * <p>Kind 分发：<br>
 *     0 → 发送验证码<br>
 *     1 → 确认登录（校验两次密码）<br>
 *     2 → 切换密码可见性<br>
 *     其他 → 切换确认密码可见性。
 */
public final class ForgetPwdClickListener implements View.OnClickListener {
    /**
     * 0, 1 and 2 have their own branches; every other value, negative ones included, toggles the
     * confirm-password field.
     */
    public final int kind;
    public final UserForgetPwdFragment fragment;
    public final ForgetPwdBinding binding;

    /**
     * Both constructors fill the same three fields and differ only in parameter order, so either
     * can be used.
     */
    public ForgetPwdClickListener(UserForgetPwdFragment fragment, ForgetPwdBinding binding, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                // Each check throws a NullPointerException when the captured reference is null,
                // before any view is touched.
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String username = binding.userLoginForgetEdt.getText().toString();
                AuthViewModel viewModel = fragment.getViewModel();
                Intrinsics.checkNotNullParameter(username, "username");
                // No check is made on the username here, so even an empty field is passed to
                // SendResetPwdCodeJob; failures go to the 505 handler through requestHandle.
                ViewModelExtKt.requestHandle(viewModel, new RequestFailure505Handler(viewModel, null),
                        new SendResetPwdCodeJob(username, viewModel, null, null));
                // Uses setClickable(false) rather than setEnabled(false) because kind 1 of
                // ForgetPwdButtonReset restores only clickability; changing one side means
                // changing the other.
                binding.userLoginForgetSendCode.setClickable(false);
                // After 1000 ms the posted reset makes the button clickable again, but only if its
                // label still reads the default send-code text.
                fragment.postDelayed(1000L, new ForgetPwdButtonReset(binding, 1));
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String username = binding.userLoginForgetEdt.getText().toString();
                String code = binding.userLoginForgetCode.getText().toString();
                String password = binding.userLoginForgetRepwd.getText().toString();
                String confirm = binding.userLoginForgetRepwd2.getText().toString();
                // The check is exact string equality. Two empty fields count as equal and go on to
                // resetPassword.
                if (!Intrinsics.areEqual(password, confirm)) {
                    ToastExtKt.showShortToast(fragment, "密码不一致");
                    break;
                }
                // Argument order is username, password, code, which differs from the order the
                // fields were read in.
                fragment.getViewModel().resetPassword(username, password, code);
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                // The visibility state lives in fragment.passwordVisible. It is flipped before use, so a
                // tap from false shows plain text with the visible icon.
                boolean visible = !fragment.passwordVisible;
                fragment.passwordVisible = visible;
                ImageView imageView = binding.userLoginForgeIcon;
                EditText editText = binding.userLoginForgetRepwd;
                Intrinsics.checkNotNullExpressionValue(editText, "userLoginForgetRepwd");
                if (visible) {
                    ViewExtKt.showTextAsWords(editText);
                    imageView.setImageResource(R.drawable.ic_visible_line);
                } else {
                    ViewExtKt.showTextAsStar(editText);
                    imageView.setImageResource(R.drawable.ic_invisible_line);
                }
                break;
            }
            // Any kind outside 0 to 2 lands here, so a wrong kind toggles the confirm field
            // instead of failing.
            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                // The confirm field's visibility lives in fragment.confirmPasswordVisible and is flipped the
                // same way.
                boolean visible = !fragment.confirmPasswordVisible;
                fragment.confirmPasswordVisible = visible;
                ImageView imageView = binding.userLoginForgeIcon2;
                EditText editText = binding.userLoginForgetRepwd2;
                Intrinsics.checkNotNullExpressionValue(editText, "userLoginForgetRepwd2");
                if (visible) {
                    ViewExtKt.showTextAsWords(editText);
                    imageView.setImageResource(R.drawable.ic_visible_line);
                } else {
                    ViewExtKt.showTextAsStar(editText);
                    imageView.setImageResource(R.drawable.ic_invisible_line);
                }
                break;
            }
        }
    }

    /**
     * Same effect as the first constructor; only the parameter order differs.
     */
    public ForgetPwdClickListener(ForgetPwdBinding binding, UserForgetPwdFragment fragment, int kind) {
        this.kind = kind;
        this.binding = binding;
        this.fragment = fragment;
    }
}
