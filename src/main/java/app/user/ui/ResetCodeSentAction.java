/*
 * A no-argument callback run after the reset code is sent; it navigates from the forgot-password
 * home destination to the reset form.
 */
package app.user.ui;

import androidx.navigation.fragment.NavHostFragment;

import com.garveria.czi.user.fragment.ForgetPwdHomeFragment;
import com.lktop.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** After the reset code went out (ForgetPwdHomeFragment's send): opens the reset form. */
public final class ResetCodeSentAction extends Lambda implements Function0 {
    public final ForgetPwdHomeFragment fragment;
    public final String phone;

    public ResetCodeSentAction(ForgetPwdHomeFragment fragment, String phone) {
        super(0);
        this.fragment = fragment;
        this.phone = phone;
    }

    @Override
    public Object invoke() {
        // The action belongs only to the forgot-password home destination, so a second run after
        // navigation has left it makes navigate throw.
        NavHostFragment.findNavController(fragment).navigate(R.id.action_forgetPwdHomeFragment_to_userForgetPwdFragment);
        return Unit.INSTANCE;
    }
}
