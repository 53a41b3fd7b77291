/*
 * Delayed callback for the send-code button on the account deletion screen, built the same way as
 * ModifyPwdCountdownLambda. Index 0 re-enables the button only if its label already shows the
 * default text; any other index restores that text and re-enables it. invoke runs
 * restoreSendButton on either path.
 */
package app.setting.callback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.databinding.UnregisterBinding;

public final class UnregisterCountdownLambda extends Lambda implements Function0 {
    public final int index;
    public final UnregisterBinding binding;

    public UnregisterCountdownLambda(UnregisterBinding unregisterBinding, int index) {
        super(0);
        this.index = index;
        this.binding = unregisterBinding;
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
                UnregisterBinding unregisterBinding = this.binding;
                // Re-enable only if the countdown has already restored the label
                if (Intrinsics.areEqual(unregisterBinding.setUnregisterSendCode.getText(), "发送验证码")) {
                    unregisterBinding.setUnregisterSendCode.setClickable(true);
                }
                return;
            }
            default: {
                UnregisterBinding unregisterBinding = this.binding;
                // The button is made clickable before the label is reset, the reverse of
                // ModifyPwdCountdownLambda; both end in the same state.
                unregisterBinding.setUnregisterSendCode.setClickable(true);
                unregisterBinding.setUnregisterSendCode.setText("发送验证码");
                return;
            }
        }
    }
}
