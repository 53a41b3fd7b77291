/*
 * Restores the forget-password send-code button when a wait ends, packaged as a no-argument Kotlin
 * function to be posted for later. kind picks the restore: 0 and any unknown value re-enable the
 * button and put back its default label, while 1 only makes it clickable again.
 */
package app.user.ui;

import app.databinding.ForgetPwdBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** 恢复忘记密码页发送验证码按钮的状态 */
public final class ForgetPwdButtonReset extends Lambda implements Function0 {
    public final int kind;
    public final ForgetPwdBinding binding;

    public ForgetPwdButtonReset(ForgetPwdBinding binding, int kind) { super(0); this.kind = kind; this.binding = binding; }

    @Override
    public Object invoke() {
        resetButton();
        return Unit.INSTANCE;
    }

    public void resetButton() {
        // Kinds 0 and default differ from 1 in using setEnabled rather than setClickable, so each
        // must be paired with the matching disable call on the sending side.
        switch (kind) {
        case 0:
            this.binding.userLoginForgetSendCode.setEnabled(true);
            this.binding.userLoginForgetSendCode.setText("发送验证码");
            return;
        case 1:
            // Kind 1 checks the label first, so if the text was replaced meanwhile (for example by
            // a countdown such as "42s" from ForgetPwdCountdownUpdater) the button stays
            // unclickable.
            if (Intrinsics.areEqual(this.binding.userLoginForgetSendCode.getText(), "发送验证码")) {
                this.binding.userLoginForgetSendCode.setClickable(true);
            }
            return;
        default:
            this.binding.userLoginForgetSendCode.setEnabled(true);
            this.binding.userLoginForgetSendCode.setText("发送验证码");
            return;
        }
    }

}
