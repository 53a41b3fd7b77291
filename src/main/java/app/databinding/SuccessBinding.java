/*
 * Keeps the views of the success page: a back ImageView, a Button and a tip TextView. The
 * constructor assigns them, and getRoot returns the enclosing ConstraintLayout.
 */
package app.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of fragment_user_success.xml. Fields are named after the view ids.
 */
public final class SuccessBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView userSuccessBack;
    public final Button userSuccessBtn;
    public final TextView userSuccessTip;

    /**
     * Stores the four references exactly as passed, in parameter order.
     */
    public SuccessBinding(ConstraintLayout rootView, ImageView userSuccessBack, Button userSuccessBtn, TextView userSuccessTip) {
        this.rootView = rootView;
        this.userSuccessBack = userSuccessBack;
        this.userSuccessBtn = userSuccessBtn;
        this.userSuccessTip = userSuccessTip;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
