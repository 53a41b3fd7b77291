package androidx.fragment.app;

import android.content.Intent;

import com.garveria.czi.setting.fragment.SettingHomeFragment;
import com.garveria.czi.user.UserActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 14: the settings home's account result (after logging out): back to the login screen, the
 * activity finished, as after unregistering.
 */
public final class k_2 implements Function1<Object, Unit> {
    public final int kind;
    public final Object target;

    public k_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke(Object event) {
        SettingHomeFragment fragment = (SettingHomeFragment) target;
        Intent intent = new Intent(fragment.requireActivity(), UserActivity.class);
        intent.setFlags(1140883456);
        fragment.requireActivity().startActivity(intent);
        fragment.requireActivity().finish();
        return Unit.INSTANCE;
    }
}
