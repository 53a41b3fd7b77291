/*
 * Writes the seconds left into the forget-password send-code button, packaged as a one-argument
 * Kotlin function that is fed a number per tick; for example 42 becomes "42s". Both kind branches
 * do the same thing.
 */
package app.user.ui;

import java.util.Locale;

import app.databinding.ForgetPwdBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** 发送验证码倒计时：更新按钮文案 */
public final class ForgetPwdCountdownUpdater extends Lambda implements Function1 {
    public final int kind;
    public final ForgetPwdBinding binding;

    public ForgetPwdCountdownUpdater(ForgetPwdBinding binding, int kind) { super(1); this.kind = kind; this.binding = binding; }

    @Override
    public Object invoke(Object p1) {
        // The argument must be a Number: any other type throws ClassCastException, null throws
        // NullPointerException, and a fractional value is truncated by intValue.
        updateForgetCountdown(((Number) p1).intValue());
        return Unit.INSTANCE;
    }

    public void updateForgetCountdown(int secondsRemaining) {
        switch (kind) {
        case 0:
            // Only the label changes; enabled and clickable stay as set elsewhere, and formatting
            // with the default locale can render digits in that locale's script.
            this.binding.userLoginForgetSendCode.setText(
                String.format(Locale.getDefault(), "%ds", secondsRemaining));
            return;
        default:
            this.binding.userLoginForgetSendCode.setText(
                String.format(Locale.getDefault(), "%ds", secondsRemaining));
            return;
        }
    }

}
