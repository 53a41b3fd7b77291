/*
 * Holds the two views of the feedback confirmation page: its root layout and a back ImageView.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of fragment_setting_feedback_success. */
public final class SettingFeedbackSuccessBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView setFeedbackSuccessBack;

    /**
     * Stores both references unchanged; neither is checked for null.
     */
    public SettingFeedbackSuccessBinding(ConstraintLayout rootView, ImageView setFeedbackSuccessBack) {
        this.rootView = rootView;
        this.setFeedbackSuccessBack = setFeedbackSuccessBack;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
