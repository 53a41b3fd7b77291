/*
 * Binds the "about" settings page. It covers a back button, three TextViews (including two for
 * version text and a tip) and three ConstraintLayout rows for the agreement, the privacy policy
 * and the update check. inflate builds the tree from fragment_setting_czi and passes it to bind.
 * bind resolves every child by id and calls the constructor. Callers that already hold the view
 * can call bind directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lktop.R;

/** View binding of fragment_setting_czi. */
public final class SettingCziBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView backButton;
    public final TextView appVersionText;
    public final TextView newTipView;
    public final ConstraintLayout userAgreementLayout;
    public final ConstraintLayout privacyPolicyLayout;
    public final ConstraintLayout checkUpdateLayout;
    public final TextView versionView;

    public SettingCziBinding(ConstraintLayout rootView, ImageView backButton, TextView appVersionText, TextView newTipView, ConstraintLayout userAgreementLayout, ConstraintLayout privacyPolicyLayout, ConstraintLayout checkUpdateLayout, TextView versionView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.appVersionText = appVersionText;
        this.newTipView = newTipView;
        this.userAgreementLayout = userAgreementLayout;
        this.privacyPolicyLayout = privacyPolicyLayout;
        this.checkUpdateLayout = checkUpdateLayout;
        this.versionView = versionView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The parent is used for layout params but not attached during inflation, so the returned root
     * is the inflated view. A true attachToParent needs a non-null parent.
     */
    public static SettingCziBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_setting_czi, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * An id that is not found yields a null field, because findChildViewById's result is used
     * unchecked.
     */
    public static SettingCziBinding bind(View root) {
        ImageView backButton = ViewBindings.findChildViewById(root, R.id.back_button);
        TextView appVersionText = ViewBindings.findChildViewById(root, R.id.app_version_text);
        TextView newTipView = ViewBindings.findChildViewById(root, R.id.new_tip_view);
        ConstraintLayout userAgreementLayout = ViewBindings.findChildViewById(root, R.id.user_agreement_layout);
        ConstraintLayout privacyPolicyLayout = ViewBindings.findChildViewById(root, R.id.privacy_policy_layout);
        ConstraintLayout checkUpdateLayout = ViewBindings.findChildViewById(root, R.id.check_update_layout);
        TextView versionView = ViewBindings.findChildViewById(root, R.id.version_view);
        // Casting root assumes the layout's top element is a ConstraintLayout; any other root type
        // throws ClassCastException here.
        return new SettingCziBinding((ConstraintLayout) root, backButton, appVersionText, newTipView, userAgreementLayout, privacyPolicyLayout, checkUpdateLayout, versionView);
    }
}
