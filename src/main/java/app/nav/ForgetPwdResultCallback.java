/*
 * Handles (code, payload) pairs from the forgot-password flow, choosing by code and then by
 * payload. When a reset code is sent, the send button is disabled before the fragment's countdown
 * starts, and this binding is passed to both its tick and finish handlers. When the reset
 * succeeds, the success page opens with its title and button text in the arguments. Code 2 shows
 * errorMessage as read at call time, and any other combination, such as code 0 with another
 * payload, is ignored.
 */
package app.nav;

import android.os.Bundle;

import androidx.navigation.NavController;

import com.garveria.czi.common.ext.ToastExtKt;
import com.garveria.czi.user.fragment.UserForgetPwdFragment;
import com.lktop.R;

import app.databinding.ForgetPwdBinding;
import app.user.ui.ForgetPwdButtonReset;
import app.user.ui.ForgetPwdCountdownUpdater;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Results on the reset form: (0,4) a reset code went out, so the countdown restarts; (0,5) the
 * password was reset, so the success page opens; (2,c) the server's refusal; (1,c) the network toast.
 */
public final class ForgetPwdResultCallback extends Lambda implements Function1 {
    public final NavController navController;
    public final UserForgetPwdFragment fragment;
    public final ForgetPwdBinding binding;
    public final int kind;

    public ForgetPwdResultCallback(NavController navController, UserForgetPwdFragment fragment, ForgetPwdBinding binding, int kind) {
        super(1);
        this.navController = navController;
        this.fragment = fragment;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object p1) {
        Pair result = (Pair) p1;
        // The argument must be a Pair and its first value a Number, or the casts throw. The
        // payload is compared with Integer.valueOf, so only an Integer 4 or 5 matches, and a Long
        // of the same value does not.
        int code = ((Number) result.getFirst()).intValue();
        Object payload = result.getSecond();
        if (code == 0 && Integer.valueOf(4).equals(payload)) {
            // Disabled before the countdown starts, so a second tap cannot send another code while
            // the timer is being set up.
            binding.userLoginForgetSendCode.setEnabled(false);
            fragment.startCountdown(new ForgetPwdCountdownUpdater(binding, 0), new ForgetPwdButtonReset(binding, 0));
        } else if (code == 0 && Integer.valueOf(5).equals(payload)) {
            Bundle args = new Bundle();
            args.putString("titleName", "密码重置成功");
            args.putString("btnText", "去登录");
            navController.navigate(R.id.action_userForgetPwdFragment_to_userSuccessFragment, args);
        } else if (code == 2) {
            ToastExtKt.showWarnToast(fragment, fragment.getViewModel().errorMessage);
        } else if (code == 1) {
            ToastExtKt.showWarnToast(fragment, "网络开小差了");
        }
        return Unit.INSTANCE;
    }
}
