/*
 * Shows the seconds left on the code-login screen's resend label, packaged as a one-argument
 * Kotlin function that is called with a number per tick. Each call rewrites the text and sets it
 * grey; ResendButtonReset later restores the ready state. Both kind branches do the same thing.
 */
package app.user.ui;

import android.widget.TextView;

import java.util.Locale;

import app.databinding.LoginCodeBinding;
import app.theme.ThemeColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** 重发验证码倒计时：更新按钮文案 */
public final class ResendCountdownUpdater extends Lambda implements Function1 {

    public final int kind;
    public final LoginCodeBinding binding;

    public ResendCountdownUpdater(LoginCodeBinding binding, int kind) {
        super(1);
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public Object invoke(Object p1) {
        // The argument must be a Number: another type throws ClassCastException, null throws
        // NullPointerException, and fractions are truncated.
        updateResendCountdown(((Number) p1).intValue());
        return Unit.INSTANCE;
    }

    public void updateResendCountdown(int secondsRemaining) {
        switch (kind) {
            case 0: {
                TextView textView = this.binding.timeCount;
                // Example: 30 gives "30s后重发"; the default locale can change the digit script.
                String text = String.format(Locale.getDefault(), "%ds后重发", secondsRemaining);
                Intrinsics.checkNotNullExpressionValue(text, "format(...)");
                textView.setText(text);
                // The color is set again on every tick, so the grey holds for the whole countdown;
                // the label stays enabled or disabled as set elsewhere.
                this.binding.timeCount.setTextColor(ThemeColors.colorBorderGray);
                return;
            }
            default: {
                TextView textView = this.binding.timeCount;
                String text = String.format(Locale.getDefault(), "%ds后重发", secondsRemaining);
                Intrinsics.checkNotNullExpressionValue(text, "format(...)");
                textView.setText(text);
                this.binding.timeCount.setTextColor(ThemeColors.colorBorderGray);
                return;
            }
        }
    }
}
