package app.setting.callback;

import databinding.ModifyPwdBinding;

/**
 * Index 0 is the delayed check after a code is sent. Any other index resets the send button to its
 * idle label and enables it.
 */
public final class ModifyPwdCountdownLambda extends i9.i_2 implements h9.a_2 {
    public final int index;
    public final ModifyPwdBinding $this_apply;

    public ModifyPwdCountdownLambda(ModifyPwdBinding modifyPwdBinding, int index) {
        super(0);
        this.index = index;
        this.$this_apply = modifyPwdBinding;
    }

    @Override
    public final Object invoke() {
        x8.j_2 unit = x8.j_2.a;
        switch(this.index) {
            case 0:
                invoke_2();
                return unit;
            default:
                invoke_2();
                return unit;
        }
    }

    public final void invoke_2() {
        switch(this.index) {
            case 0: {
                // If the label still differs, the button stays disabled until the other branch
                // runs.
                ModifyPwdBinding modifyPwdBinding = this.$this_apply;
                // Re-enable only if the countdown has already restored the label
                if (u7.a_2.b(modifyPwdBinding.sendCodeButton.getText(), "发送验证码")) {
                    modifyPwdBinding.sendCodeButton.setClickable(true);
                }
                return;
            }
            default: {
                ModifyPwdBinding modifyPwdBinding = this.$this_apply;
                modifyPwdBinding.sendCodeButton.setText("发送验证码");
                modifyPwdBinding.sendCodeButton.setClickable(true);
                return;
            }
        }
    }
}
