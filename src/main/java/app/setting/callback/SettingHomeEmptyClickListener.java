package app.setting.callback;

import android.view.View;

/**
 * A click lands here and nothing happens.
 */
public final class SettingHomeEmptyClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
    }
}
