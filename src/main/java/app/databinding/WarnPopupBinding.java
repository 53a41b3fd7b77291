/*
 * Holds the warning popup's views as final fields, all set once by the constructor. getRoot
 * returns the outer ConstraintLayout to whatever attaches the binding. The binding holds no other
 * state and does no view lookups.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** layout_lk_warn_light. */
public final class WarnPopupBinding implements ViewBinding {
    /**
     * The outer layout, and the only view that getRoot returns.
     */
    public final ConstraintLayout rootView;
    public final ConstraintLayout blueBlue;
    public final ConstraintLayout close;
    public final ConstraintLayout redBlue;
    public final ConstraintLayout redRed;
    public final View v2TtsSheetV1;

    public WarnPopupBinding(ConstraintLayout rootView, ConstraintLayout blueBlue, ConstraintLayout close,
            ConstraintLayout redBlue, ConstraintLayout redRed, View v2TtsSheetV1) {
        this.rootView = rootView;
        this.blueBlue = blueBlue;
        this.close = close;
        this.redBlue = redBlue;
        this.redRed = redRed;
        this.v2TtsSheetV1 = v2TtsSheetV1;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
