/*
 * Moves the navigation graph from the register home to the registration form when invoked.
 */
package app.click;

import androidx.navigation.fragment.NavHostFragment;

import com.garveria.czi.user.fragment.RegisterHomeFragment;
import com.lktop.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 14: the register code was sent from the register page (owner RegisterHomeFragment): go on
 * to the registration form.
 */
public final class IndexedCallback implements Function0<Unit> {
    public final int kind;
    public final Object owner;

    public IndexedCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * owner must be a RegisterHomeFragment inside a NavHostFragment, and its current destination
     * must own this action, or navigation throws.
     */
    @Override
    public Unit invoke() {
        NavHostFragment.findNavController((RegisterHomeFragment) owner)
                .navigate(R.id.action_registerHomeFragment_to_userRegisterFragment);
        return Unit.INSTANCE;
    }
}
