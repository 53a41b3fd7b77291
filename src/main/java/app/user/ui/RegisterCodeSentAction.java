/*
 * A no-argument callback run once the register code has gone out; it moves the fragment's
 * NavController from the register home destination to the register form.
 */
package app.user.ui;

import androidx.navigation.fragment.NavHostFragment;

import com.garveria.czi.user.fragment.RegisterHomeFragment;
import com.lktop.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** After the register code went out (RegisterHomeFragment's send): opens the register form. */
public final class RegisterCodeSentAction extends Lambda implements Function0 {
    public final RegisterHomeFragment fragment;

    public RegisterCodeSentAction(RegisterHomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // The action id must belong to the current destination, or navigate throws
        // IllegalArgumentException.
        NavHostFragment.findNavController(fragment).navigate(R.id.action_registerHomeFragment_to_userRegisterFragment);
        return Unit.INSTANCE;
    }
}
