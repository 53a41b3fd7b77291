/*
 * A long-press listener with no action of its own; it only swallows the press.
 */
package app.click;

import android.view.View;

/**
 * Returning true consumes the long press, so no click or context menu follows it.
 */
public final class ConsumeLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View it) {
        return true;
    }
}
