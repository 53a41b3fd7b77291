/*
 * Holds the feedback-category page: a back ImageView and six ConstraintLayout rows. The
 * constructor sets everything once. getRoot returns the page's top layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of fragment_setting_feedback. */
public final class SettingFeedbackBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView setFeedbackBack;
    public final ConstraintLayout setFeedbackBroadcast;
    public final ConstraintLayout setFeedbackFileList;
    public final ConstraintLayout setFeedbackLocalList;
    public final ConstraintLayout setFeedbackOther;
    public final ConstraintLayout setFeedbackTts;
    public final ConstraintLayout setFeedbackWaring;

    /**
     * All six rows share the ConstraintLayout type, so the compiler cannot catch a swap between
     * them. The argument order must match the field order.
     */
    public SettingFeedbackBinding(ConstraintLayout rootView, ImageView setFeedbackBack, ConstraintLayout setFeedbackBroadcast, ConstraintLayout setFeedbackFileList, ConstraintLayout setFeedbackLocalList, ConstraintLayout setFeedbackOther, ConstraintLayout setFeedbackTts, ConstraintLayout setFeedbackWaring) {
        this.rootView = rootView;
        this.setFeedbackBack = setFeedbackBack;
        this.setFeedbackBroadcast = setFeedbackBroadcast;
        this.setFeedbackFileList = setFeedbackFileList;
        this.setFeedbackLocalList = setFeedbackLocalList;
        this.setFeedbackOther = setFeedbackOther;
        this.setFeedbackTts = setFeedbackTts;
        this.setFeedbackWaring = setFeedbackWaring;
    }

    /**
     * Returns the stored root with its concrete ConstraintLayout type.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
