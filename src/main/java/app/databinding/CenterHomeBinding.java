/*
 * Bundles final references to the views of one inflated layout, filled once by the constructor, so
 * callers reach each view as a field; getRoot returns rootView.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of fragment_center_home.xml. */
public final class CenterHomeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout aboutApp;
    public final ImageView editIcon;
    public final ConstraintLayout feedback;
    public final ConstraintLayout head;
    public final TextView logout;
    public final TextView nickname;
    public final ConstraintLayout unregister;
    public final ConstraintLayout updatePwd;
    public final TextView userId;

    /**
     * Six of the arguments are ConstraintLayouts and three are TextViews, so the compiler won't
     * catch two of them swapped; pass them in exactly this order, root first. Values are stored as
     * given, nulls included.
     */
    public CenterHomeBinding(ConstraintLayout rootView, ConstraintLayout aboutApp, ImageView editIcon, ConstraintLayout feedback, ConstraintLayout head, TextView logout, TextView nickname, ConstraintLayout unregister, ConstraintLayout updatePwd, TextView userId) {
        this.rootView = rootView;
        this.aboutApp = aboutApp;
        this.editIcon = editIcon;
        this.feedback = feedback;
        this.head = head;
        this.logout = logout;
        this.nickname = nickname;
        this.unregister = unregister;
        this.updatePwd = updatePwd;
        this.userId = userId;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
