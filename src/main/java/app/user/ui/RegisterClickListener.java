/*
 * Handles every click on the registration screen, with the branch fixed by kind when the listener
 * is built. Kind 0 checks that the two passwords match and meet the strength rule, then submits
 * registration through requestHandle; kind 1 asks the view model to send a code and disables the
 * button until RegisterButtonReset runs a second later. Kind 2 and higher flip a visibility flag
 * on the fragment and update masking and icon. The listener keeps no state of its own.
 */
package app.user.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import app.account.AuthViewModel;
import app.account.RegisterJob;
import app.account.RequestFailure507Handler;
import app.databinding.RegisterBinding;

import com.garveria.czi.common.ext.ToastExtKt;
import com.garveria.czi.common.ext.ViewExtKt;
import com.garveria.czi.common.ext.ViewModelExtKt;
import com.garveria.czi.user.fragment.UserRegisterFragment;
import com.lktop.R;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

/**
 * 注册页各点击事件，共用一个类用 kind 分支。
 * <p>Kind 分发：<br>
 *     0 → 确认注册<br>
 *     1 → 发送验证码<br>
 *     2 → 切换密码可见性<br>
 *     其他 → 切换确认密码可见性。
 */
public final class RegisterClickListener implements View.OnClickListener {
    /**
     * 0, 1 and 2 have their own branches; any other value toggles the confirm field.
     */
    public final int kind;
    public final UserRegisterFragment fragment;
    public final RegisterBinding binding;

    /**
     * Both constructors set the same three fields and differ only in parameter order.
     */
    public RegisterClickListener(UserRegisterFragment fragment, RegisterBinding binding, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String mobile = binding.userRegisterEdt.getText().toString();
                String code = binding.userRegisterCode.getText().toString();
                String password = binding.userRegisterPwd.getText().toString();
                String confirm = binding.userRegisterPwd2.getText().toString();
                // Exact string equality; two empty fields match and move on to the strength check,
                // where the length test rejects them.
                if (!Intrinsics.areEqual(password, confirm)) {
                    ToastExtKt.showWarnToast(fragment, "两次密码不一致");
                    break;
                }

                // The patterns are compiled on every click and used with matches(), which tests
                // the whole string rather than a substring.
                Pattern pwdRegex1 = Pattern.compile("\\d+");
                Intrinsics.checkNotNullExpressionValue(pwdRegex1, "compile(...)");
                Intrinsics.checkNotNullParameter(password, "input");

                // 纯数字、纯非数字、空白或不足 8 位的密码均不通过
                Pattern pwdRegex2 = Pattern.compile("\\D+");
                Intrinsics.checkNotNullExpressionValue(pwdRegex2, "compile(...)");
                Pattern pwdRegex3 = Pattern.compile("\\s");
                Intrinsics.checkNotNullExpressionValue(pwdRegex3, "compile(...)");
                // Example: "12345678" is all digits and fails; "abcdefgh" is all non-digits and
                // fails; "abc12345" mixes both and has 8 characters, so it passes; "abc1234" fails
                // on length alone.
                if (pwdRegex1.matcher(password).matches() ||
                    pwdRegex2.matcher(password).matches() ||
                    pwdRegex3.matcher(password).matches() ||
                    password.length() < 8
                ) {
                    ToastExtKt.showWarnToast(fragment, "密码应由8位字母、数字和特殊字符两种或以上组成");
                    break;
                }

                AuthViewModel viewModel = fragment.getViewModel();
                Intrinsics.checkNotNullParameter(mobile, "mobile");
                Intrinsics.checkNotNullParameter(code, "code");
                // mobile and code are not checked for emptiness here; only the password rules gate
                // the request, and failures go to the 507 handler.
                ViewModelExtKt.requestHandle(viewModel, new RequestFailure507Handler(viewModel, null),
                    new RegisterJob(viewModel, code, mobile, password, null));
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String mobile = binding.userRegisterEdt.getText().toString();
                AuthViewModel viewModel = fragment.getViewModel();
                // Unlike the forget-password screen, this calls sendCode directly instead of going
                // through requestHandle, and the mobile text is passed unchecked.
                viewModel.sendCode(mobile, 0, null);
                // setEnabled(false) both greys the button and blocks taps; the RegisterButtonReset
                // posted next runs after 1000 ms.
                binding.userRegisterSendCode.setEnabled(false);
                fragment.postDelayed(1000L, new RegisterButtonReset(binding, 0));
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                // The password visibility state lives in fragment.passwordVisible. It is flipped
                // before use, so true shows plain text.
                boolean visible = !fragment.passwordVisible;
                fragment.passwordVisible = visible;
                ImageView imageView = binding.userRegisterPwdIcon;
                EditText editText = binding.userRegisterPwd;
                Intrinsics.checkNotNullExpressionValue(editText, "userRegisterPwd");
                if (visible) {
                    ViewExtKt.showTextAsWords(editText);
                    imageView.setImageResource(R.drawable.ic_visible_line);
                } else {
                    ViewExtKt.showTextAsStar(editText);
                    imageView.setImageResource(R.drawable.ic_invisible_line);
                }
                break;
            }
            // Any kind other than 0 to 2 ends up here and toggles the confirm field.
            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                // The confirm field's visibility lives in fragment.confirmPasswordVisible and is flipped the
                // same way.
                boolean visible = !fragment.confirmPasswordVisible;
                fragment.confirmPasswordVisible = visible;
                ImageView imageView = binding.userRegisterPwdIcon2;
                EditText editText = binding.userRegisterPwd2;
                Intrinsics.checkNotNullExpressionValue(editText, "userRegisterPwd2");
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
     * Same effect as the first constructor, with the parameters in another order.
     */
    public RegisterClickListener(RegisterBinding binding, UserRegisterFragment fragment, int kind) {
        this.kind = kind;
        this.binding = binding;
        this.fragment = fragment;
    }
}
