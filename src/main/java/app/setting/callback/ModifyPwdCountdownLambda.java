/*
 * Delayed callback for the send-code button on the change-password screen, posted by
 * ModifyPwdClickListener. Both indexes run restoreSendButton: index 0 re-enables the button only
 * when its label already reads the default text, while any other index resets the label and
 * re-enables the button unconditionally.
 */
package app.setting.callback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.databinding.ModifyPwdBinding;

public final class ModifyPwdCountdownLambda extends Lambda implements Function0 {
    public final int index;
    public final ModifyPwdBinding binding;

    public ModifyPwdCountdownLambda(ModifyPwdBinding modifyPwdBinding, int index) {
        super(0);
        this.index = index;
        this.binding = modifyPwdBinding;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Both branches make the same call; the index only matters inside restoreSendButton.
        switch(this.index) {
            case 0:
                restoreSendButton();
                return unit;
            default:
                restoreSendButton();
                return unit;
        }
    }

    public final void restoreSendButton() {
        switch(this.index) {
            case 0: {
                ModifyPwdBinding modifyPwdBinding = this.binding;
                // Re-enable only if the countdown has already restored the label
                if (Intrinsics.areEqual(modifyPwdBinding.setModifyPwdSendCode.getText(), "发送验证码")) {
                    modifyPwdBinding.setModifyPwdSendCode.setClickable(true);
                }
                return;
            }
            default: {
                ModifyPwdBinding modifyPwdBinding = this.binding;
                modifyPwdBinding.setModifyPwdSendCode.setText("发送验证码");
                modifyPwdBinding.setModifyPwdSendCode.setClickable(true);
                return;
            }
        }
    }
}
