/*
 * Holds the activity_mp120 views: the root, a content layout and the fragment container, all
 * supplied by the constructor.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/** activity_mp120. */
public final class ActivityMp120Binding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout content;
    public final FragmentContainerView v2DevNavController;

    public ActivityMp120Binding(ConstraintLayout rootView, ConstraintLayout content, FragmentContainerView v2DevNavController) {
        this.rootView = rootView;
        this.content = content;
        this.v2DevNavController = v2DevNavController;
    }

    /**
     * Returns rootView, the same object the constructor received.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
