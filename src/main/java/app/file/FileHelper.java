package app.file;

import androidx.navigation.fragment.NavHostFragment;

import com.garveria.czi.user.fragment.ForgetPwdHomeFragment;
import com.lktop.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 5: the reset code was sent from the forgot-password page (owner ForgetPwdHomeFragment, arg
 * the phone, already stored as the view model's mobile): go on to the reset page.
 */
public final class FileHelper implements Function0<Unit> {
    public final Object owner;
    public final int kind;
    public final Object arg;

    public FileHelper(Object owner, int kind, Object arg) {
        this.owner = owner;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public Unit invoke() {
        NavHostFragment.findNavController((ForgetPwdHomeFragment) owner)
                .navigate(R.id.action_forgetPwdHomeFragment_to_userForgetPwdFragment);
        return Unit.INSTANCE;
    }
}
