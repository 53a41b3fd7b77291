/*
 * A delayed task that re-enables the send-code button only while its text still equals the idle
 * label; once a countdown has rewritten the text, the button stays disabled.
 */
package app.user.ui;

import app.databinding.RegisterBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** 1 s after a send-code tap: re-enables the button unless a countdown has taken it over. */
public final class RegisterButtonReset extends Lambda implements Function0 {
    public final int kind;
    public final RegisterBinding binding;

    public RegisterButtonReset(RegisterBinding binding, int kind) {
        super(0);
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public Object invoke() {
        // Exact whole-text match: any other label leaves the enabled state untouched.
        if (Intrinsics.areEqual(binding.userRegisterSendCode.getText().toString(), "发送验证码")) {
            binding.userRegisterSendCode.setEnabled(true);
        }
        return Unit.INSTANCE;
    }
}
