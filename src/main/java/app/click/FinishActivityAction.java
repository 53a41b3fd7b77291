/*
 * A no-argument action that closes the activity hosting a settings-device fragment.
 */
package app.click;

import com.garveria.czi.setting.fragment.SettingDevFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 12: after a firmware upgrade the device restarts and goes offline; the offline dialog's
 * button closes the device screens (as DeviceStopAction 0 does).
 */
public final class FinishActivityAction implements Function0<Object> {
    public final int kind;
    public final Object target;

    public FinishActivityAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * target must be a SettingDevFragment that is still attached to an activity, or the cast or
     * requireActivity throws.
     */
    @Override
    public Object invoke() {
        ((SettingDevFragment) target).requireActivity().finish();
        return Unit.INSTANCE;
    }
}
