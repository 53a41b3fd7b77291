/*
 * Groups the views of the main settings page. It holds seven ConstraintLayout rows, a back
 * ImageView, a logout TextView and four plain Views named settingsV1 to settingsV4. All are set
 * once by the constructor and read through public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of fragment_setting_home. */
public final class SettingHomeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout settingsAboutCzi;
    public final ConstraintLayout settingsAboutDevice;
    public final ConstraintLayout settingsAi;
    public final ImageView settingsBack;
    public final ConstraintLayout settingsCommon;
    public final ConstraintLayout settingsCziCollege;
    public final ConstraintLayout settingsFeedback;
    public final ConstraintLayout settingsUser;
    public final TextView settingsUserLogout;
    /**
     * settingsV1 to settingsV4 are typed only as View, so just the base View methods are available
     * without a cast.
     */
    public final View settingsV1;
    public final View settingsV2;
    public final View settingsV3;
    public final View settingsV4;

    /**
     * Fourteen arguments in field order, seven of them ConstraintLayouts. Mixing up their
     * positions compiles but binds the wrong row.
     */
    public SettingHomeBinding(ConstraintLayout rootView, ConstraintLayout settingsAboutCzi, ConstraintLayout settingsAboutDevice, ConstraintLayout settingsAi, ImageView settingsBack, ConstraintLayout settingsCommon, ConstraintLayout settingsCziCollege, ConstraintLayout settingsFeedback, ConstraintLayout settingsUser, TextView settingsUserLogout, View settingsV1, View settingsV2, View settingsV3, View settingsV4) {
        this.rootView = rootView;
        this.settingsAboutCzi = settingsAboutCzi;
        this.settingsAboutDevice = settingsAboutDevice;
        this.settingsAi = settingsAi;
        this.settingsBack = settingsBack;
        this.settingsCommon = settingsCommon;
        this.settingsCziCollege = settingsCziCollege;
        this.settingsFeedback = settingsFeedback;
        this.settingsUser = settingsUser;
        this.settingsUserLogout = settingsUserLogout;
        this.settingsV1 = settingsV1;
        this.settingsV2 = settingsV2;
        this.settingsV3 = settingsV3;
        this.settingsV4 = settingsV4;
    }

    /**
     * Returns the root as ConstraintLayout, narrowing ViewBinding's View return type.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
