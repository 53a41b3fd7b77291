/*
 * Timed callback for the send-code button on the device password-reset screen.
 * DevForgetPwdClickListener runs kind 0 after a delay, and updateSendButton does the work,
 * branching on kind again. Kind 0 makes the button clickable only if it still shows the default
 * label, and any other kind puts that label back.
 */
package app.dev.tasks;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.databinding.DevForgetPwdBinding;

public final class SendCodeTimerCallback extends Lambda implements Function0 {
    // 0: re-enable the send button, other: reset its label
    public final int kind;
    public final DevForgetPwdBinding binding;

    public SendCodeTimerCallback(DevForgetPwdBinding binding, int kind) {
        super(0);
        this.kind = kind;
        this.binding = binding;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                updateSendButton();
                return unit;
            default:
                updateSendButton();
                return unit;
        }
    }

    public final void updateSendButton() {
        DevForgetPwdBinding devForgetPwdBinding = this.binding;
        switch (kind) {
            case 0:
                // If the label holds any other text, the button stays unclickable as the click
                // listener left it.
                if (Intrinsics.areEqual(devForgetPwdBinding.sendCode.getText(), "发送验证码")) {
                    devForgetPwdBinding.sendCode.setClickable(true);
                    return;
                }
                return;
            default:
                devForgetPwdBinding.sendCode.setText("发送验证码");
                return;
        }
    }
}
