/*
 * Pairs the top ConstraintLayout of a layout with its FragmentContainerView, both final and set by
 * the constructor, so callers can host fragments in navContainer.
 */
package app.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/** Views of fragment_center_nav.xml. */
public final class CenterNavBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FragmentContainerView navContainer;

    /**
     * Neither argument is checked for null.
     */
    public CenterNavBinding(ConstraintLayout rootView, FragmentContainerView navContainer) {
        this.rootView = rootView;
        this.navContainer = navContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
