/*
 * A Function1 that an observer of the register form calls with each Pair(code, payload). It casts
 * the value, picks a branch by code and payload, and acts on the binding, fragment and
 * NavController captured at construction. Any other pair, e.g. (0, 5), does nothing.
 */
package nav;

import android.os.Bundle;

import androidx.navigation.NavController;

import com.garveria.czi.common.ext.ToastExtKt;
import com.garveria.czi.user.fragment.UserRegisterFragment;
import com.lktop.R;

import java.util.Locale;

import app.databinding.RegisterBinding;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Results on the register form: (0,3) a code went out, so the send button counts down; (0,6) the
 * account exists, so the success page opens; (2,c) the server's refusal; (1,c) the network toast.
 */
public final class RegisterResultCallback extends Lambda implements Function1 {
    public final NavController navController;
    public final UserRegisterFragment fragment;
    public final RegisterBinding binding;
    public final int kind;

    public RegisterResultCallback(NavController navController, UserRegisterFragment fragment, RegisterBinding binding, int kind) {
        super(1);
        this.navController = navController;
        this.fragment = fragment;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p1) {
        Pair result = (Pair) p1;
        // The code must be a Number or the cast throws; the payload stays untyped.
        int code = ((Number) result.getFirst()).intValue();
        Object payload = result.getSecond();
        // Integer.valueOf(3).equals matches only a boxed Integer 3, so a Long 3 or the string "3"
        // falls through.
        if (code == 0 && Integer.valueOf(3).equals(payload)) {
            // Disabled first, so the button cannot send again while the countdown runs.
            binding.userRegisterSendCode.setEnabled(false);
            fragment.startCountdown(s -> {
                // Each tick's value is shown with an s suffix, e.g. 59 becomes "59s".
                binding.userRegisterSendCode.setText(String.format(Locale.getDefault(), "%ds", s));
                return Unit.INSTANCE;
            }, () -> {
                // When the countdown ends the button is enabled again and gets its send label
                // back.
                binding.userRegisterSendCode.setEnabled(true);
                binding.userRegisterSendCode.setText("发送验证码");
                return Unit.INSTANCE;
            });
        } else if (code == 0 && Integer.valueOf(6).equals(payload)) {
            Bundle args = new Bundle();
            args.putString("titleName", "注册成功");
            args.putString("btnText", "去登录");
            // The success page gets its title and button text as the titleName and btnText
            // arguments.
            navController.navigate(R.id.action_userRegisterFragment_to_userSuccessFragment, args);
        } else if (code == 2) {
            // The toast shows the view model's errorMessage, not the payload, so that message has
            // to be set before the result is posted.
            ToastExtKt.showWarnToast(fragment, fragment.getViewModel().errorMessage);
        } else if (code == 1) {
            ToastExtKt.showWarnToast(fragment, "网络开小差了");
        }
        return Unit.INSTANCE;
    }
}
