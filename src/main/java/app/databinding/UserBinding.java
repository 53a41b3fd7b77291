/*
 * Holds the user-account settings page: a back ImageView, phone and cancel-account TextViews, a
 * modify-password ConstraintLayout row and a plain View, all fixed at construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of fragment_setting_user. */
public final class UserBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView setUserBack;
    public final TextView setUserCancelAccount;
    public final ConstraintLayout setUserModifyPwd;
    public final TextView setUserPhone;
    public final View setUserV1;

    /**
     * Assigns each argument to the matching field with no null check; getRoot later returns
     * rootView.
     */
    public UserBinding(ConstraintLayout rootView, ImageView setUserBack, TextView setUserCancelAccount, ConstraintLayout setUserModifyPwd, TextView setUserPhone, View setUserV1) {
        this.rootView = rootView;
        this.setUserBack = setUserBack;
        this.setUserCancelAccount = setUserCancelAccount;
        this.setUserModifyPwd = setUserModifyPwd;
        this.setUserPhone = setUserPhone;
        this.setUserV1 = setUserV1;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
