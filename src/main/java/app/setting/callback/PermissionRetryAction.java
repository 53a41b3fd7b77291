package app.setting.callback;

import com.garveria.czi.setting.fragment.SettingFeedbackDetailFragment;

public final class PermissionRetryAction extends i9.i_2 implements h9.a_2 {
    public final SettingFeedbackDetailFragment fragment;
    public final int mode;

    public PermissionRetryAction(SettingFeedbackDetailFragment settingFeedbackDetailFragment, int mode) {
        super(0);
        this.mode = mode;
        this.fragment = settingFeedbackDetailFragment;
    }

    @Override
    public final Object invoke() {
        x8.j_2 unit = x8.j_2.a;
        SettingFeedbackDetailFragment settingFeedbackDetailFragment = this.fragment;
        int mode = this.mode;
        switch (mode) {
            case 0:
                switch (mode) {
                    case 0:
                        settingFeedbackDetailFragment.pickMediaLauncher.a(settingFeedbackDetailFragment.permissions);
                        break;
                    default:
                        settingFeedbackDetailFragment.pickMediaLauncher.a(settingFeedbackDetailFragment.permissions);
                        break;
                }
                return unit;
            default:
                switch (mode) {
                    case 0:
                        settingFeedbackDetailFragment.pickMediaLauncher.a(settingFeedbackDetailFragment.permissions);
                        break;
                    default:
                        settingFeedbackDetailFragment.pickMediaLauncher.a(settingFeedbackDetailFragment.permissions);
                        break;
                }
                return unit;
        }
    }
}
