package app.click;

import android.view.View;

import com.garveria.czi.common.activity.WebViewActivity;

/**
 * Returning true consumes the long press, so no click or context menu follows it.
 */
public final class ConsumeLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View it) {
        int i = WebViewActivity.defaultFlag;
        return true;
    }
}
