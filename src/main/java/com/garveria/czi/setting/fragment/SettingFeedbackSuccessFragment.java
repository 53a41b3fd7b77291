/*
 * Inflates the screen shown after feedback and requires six child views to exist, but keeps only
 * the root and the back icon in its binding. It throws with the first missing view's resource name
 * otherwise. bindListeners reads that binding from the inherited field and puts one
 * NavigationClickListener on the back icon. observeViewModel does nothing.
 */
package com.garveria.czi.setting.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.lktop.R;

import androidx.navigation.NavController;

import app.schedule.BaseFragment;

import app.databinding.SettingFeedbackSuccessBinding;

import androidx.navigation.fragment.NavHostFragment;

import app.localmusic.upload.NavigationClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class SettingFeedbackSuccessFragment extends BaseFragment<SettingFeedbackSuccessBinding> {
    @Override
    public final void inflateBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater,"inflater");
        View view = inflater.inflate(R.layout.fragment_setting_feedback_success, container, false);
        int id;
        id = R.id.set_feedback_success_back;
        ImageView setFeedbackSuccessBack = (ImageView) ViewBindings.findChildViewById(view, id);

        if (setFeedbackSuccessBack != null) {
            // The close text view must exist but is not passed to the binding, and this class
            // attaches no listener to it.
            id = R.id.set_feedback_success_close;
            TextView setFeedbackSuccessClose = (TextView) ViewBindings.findChildViewById(view, id);

            if (setFeedbackSuccessClose != null) {
                id = R.id.set_feedback_success_head;
                ConstraintLayout setFeedbackSuccessHead = (ConstraintLayout) ViewBindings.findChildViewById(view, id);

                if (setFeedbackSuccessHead != null) {
                    id = R.id.set_feedback_success_img1;
                    ImageView setFeedbackSuccessImg1 = (ImageView) ViewBindings.findChildViewById(view, id);

                    if (setFeedbackSuccessImg1 != null) {
                        id = R.id.set_feedback_success_title;
                        TextView setFeedbackSuccessTitle = (TextView) ViewBindings.findChildViewById(view, id);

                        if (setFeedbackSuccessTitle != null) {
                            id = R.id.set_feedback_success_tv1;
                            TextView setFeedbackSuccessTv1 = (TextView) ViewBindings.findChildViewById(view, id);

                            if (setFeedbackSuccessTv1 != null) {

                                // Only the root and the back icon reach the binding. The root cast
                                // needs a ConstraintLayout as the layout's top element.
                                this.binding = new SettingFeedbackSuccessBinding((ConstraintLayout) view
                                        , setFeedbackSuccessBack
                                );
                                return;
                            }
                        }
                    }
                }
            }
        }
        // If set_feedback_success_title is absent, id was last set to that ID, so the message
        // reports that resource's name rather than any earlier one that was found.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void observeViewModel() {

    }

    /**
     * If the binding is null, this does nothing, so it depends on inflateBinding having run first.
     */
    @Override
    public final void bindListeners() {
        // Fetched before the null check, so a missing navigation host throws IllegalStateException
        // even when there is no binding.
        NavController navController = NavHostFragment.findNavController(this);
        SettingFeedbackSuccessBinding successBinding = this.binding;
        if (successBinding != null){
            ImageView setFeedbackSuccessBack = successBinding.setFeedbackSuccessBack;
            // The integer 14 is not used by any listener in the other two fragments.
            setFeedbackSuccessBack.setOnClickListener(new NavigationClickListener(navController, 14));
        }
    }
}
