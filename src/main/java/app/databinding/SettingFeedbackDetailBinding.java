/*
 * Exposes the views of the feedback detail form. These are two EditTexts for contact and
 * description, a RecyclerView for images, TextViews for the type, the word count and submit, and
 * the ImageViews for back, clearing and adding an image. The constructor stores each one in a
 * final field.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** View binding of fragment_setting_feedback_detail. */
public final class SettingFeedbackDetailBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView clearText;
    /**
     * A plain View, not an ImageView; the image shown for adding a picture is held separately in
     * the next field.
     */
    public final View feedbackDetailAddImage;
    public final ImageView feedbackDetailAddImageIcon;
    public final ImageView feedbackDetailBack;
    public final EditText feedbackDetailContact;
    public final EditText feedbackDetailDescEdit;
    /**
     * Only the RecyclerView reference is kept; any adapter or layout manager has to be set on it
     * by the code that uses the binding.
     */
    public final RecyclerView feedbackDetailImages;
    public final TextView feedbackDetailSubmit;
    public final TextView feedbackDetailType;
    public final TextView feedbackDetailWordsCount;

    /**
     * Eleven arguments are stored in order with no validation. Three are ImageViews and three are
     * TextViews, so same-typed arguments must not be swapped.
     */
    public SettingFeedbackDetailBinding(ConstraintLayout rootView, ImageView clearText, View feedbackDetailAddImage, ImageView feedbackDetailAddImageIcon, ImageView feedbackDetailBack, EditText feedbackDetailContact, EditText feedbackDetailDescEdit, RecyclerView feedbackDetailImages, TextView feedbackDetailSubmit, TextView feedbackDetailType, TextView feedbackDetailWordsCount) {
        this.rootView = rootView;
        this.clearText = clearText;
        this.feedbackDetailAddImage = feedbackDetailAddImage;
        this.feedbackDetailAddImageIcon = feedbackDetailAddImageIcon;
        this.feedbackDetailBack = feedbackDetailBack;
        this.feedbackDetailContact = feedbackDetailContact;
        this.feedbackDetailDescEdit = feedbackDetailDescEdit;
        this.feedbackDetailImages = feedbackDetailImages;
        this.feedbackDetailSubmit = feedbackDetailSubmit;
        this.feedbackDetailType = feedbackDetailType;
        this.feedbackDetailWordsCount = feedbackDetailWordsCount;
    }

    /**
     * Returns the root ConstraintLayout given at construction.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
