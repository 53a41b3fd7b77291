package app.setting.callback;

import android.view.View;

import com.garveria.czi.setting.fragment.SettingHomeFragment;

/**
 * A click lands here and nothing happens. The static read has no effect.
 */
public final class SettingHomeEmptyClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        int i = SettingHomeFragment.DEFAULT_VALUE;
    }
}
