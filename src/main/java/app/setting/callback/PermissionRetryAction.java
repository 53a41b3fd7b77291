/*
 * Zero-argument callback run when the user confirms the permission dialog. It launches the
 * fragment's pickMediaLauncher with the fragment's permissions array. Every mode value, and every
 * branch of the nested switch, reaches the same launch call, so mode has no effect on the result.
 */
package app.setting.callback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.garveria.czi.setting.fragment.SettingFeedbackDetailFragment;

public final class PermissionRetryAction extends Lambda implements Function0 {
    public final SettingFeedbackDetailFragment fragment;
    public final int mode;

    public PermissionRetryAction(SettingFeedbackDetailFragment settingFeedbackDetailFragment, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = settingFeedbackDetailFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        SettingFeedbackDetailFragment settingFeedbackDetailFragment = this.fragment;
        int mode = this.mode;
        switch (mode) {
            case 0:
                switch (mode) {
                    case 0:
                        // The Unit returned says nothing about whether permission was granted; the
                        // outcome goes through the launcher, not through this method.
                        settingFeedbackDetailFragment.pickMediaLauncher.launch(settingFeedbackDetailFragment.permissions);
                        break;
                    default:
                        settingFeedbackDetailFragment.pickMediaLauncher.launch(settingFeedbackDetailFragment.permissions);
                        break;
                }
                return unit;
            default:
                switch (mode) {
                    case 0:
                        settingFeedbackDetailFragment.pickMediaLauncher.launch(settingFeedbackDetailFragment.permissions);
                        break;
                    default:
                        settingFeedbackDetailFragment.pickMediaLauncher.launch(settingFeedbackDetailFragment.permissions);
                        break;
                }
                return unit;
        }
    }
}
