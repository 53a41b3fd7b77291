package app.setting.callback;

import databinding.UnregisterBinding;

/**
 * Index 0 is the delayed check after a code is sent. Any other index enables the send button and
 * restores its idle label.
 */
public final class UnregisterCountdownLambda extends i9.i_2 implements h9.a_2 {
    public final int index;
    public final UnregisterBinding $this_apply;

    public UnregisterCountdownLambda(UnregisterBinding unregisterBinding, int index) {
        super(0);
        this.index = index;
        this.$this_apply = unregisterBinding;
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
                UnregisterBinding unregisterBinding = this.$this_apply;
                // Re-enable only if the countdown has already restored the label
                if (u7.a_2.b(unregisterBinding.sendCodeButton.getText(), "发送验证码")) {
                    unregisterBinding.sendCodeButton.setClickable(true);
                }
                return;
            }
            default: {
                UnregisterBinding unregisterBinding = this.$this_apply;
                // Once the label is restored, a later index 0 check also finds the default text
                // and leaves the button enabled.
                unregisterBinding.sendCodeButton.setClickable(true);
                unregisterBinding.sendCodeButton.setText("发送验证码");
                return;
            }
        }
    }
}
