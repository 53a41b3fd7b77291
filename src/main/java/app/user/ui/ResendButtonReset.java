/*
 * Returns the resend label on the code-login screen to its ready state when the wait ends, as a
 * no-argument Kotlin function: default text, colorPrimary, enabled. Every kind runs the same three
 * calls.
 */
package app.user.ui;

import app.databinding.LoginCodeBinding;
import app.theme.ThemeColors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** 重发验证码超时：恢复按钮可点击状态及默认文案 */
public final class ResendButtonReset extends Lambda implements Function0 {
    public final int kind;
    public final LoginCodeBinding binding;

    public ResendButtonReset(LoginCodeBinding binding, int kind) { super(0); this.kind = kind; this.binding = binding; }

    @Override
    public Object invoke() {
        resetButton();
        return Unit.INSTANCE;
    }

    public void resetButton() {
        switch (kind) {
        case 0:
            this.binding.timeCount.setText("重新发送");
            // Undoes the colorBorderGray that ResendCountdownUpdater sets on each tick.
            this.binding.timeCount.setTextColor(ThemeColors.colorPrimary);
            this.binding.timeCount.setEnabled(true);
            return;
        default:
            this.binding.timeCount.setText("重新发送");
            this.binding.timeCount.setTextColor(ThemeColors.colorPrimary);
            this.binding.timeCount.setEnabled(true);
            return;
        }
    }

}
