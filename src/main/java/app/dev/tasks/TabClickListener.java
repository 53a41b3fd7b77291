/*
 * Switches between the two tabs of the list-and-center screen, chosen by tab. Tab 0 puts the
 * activity in mode 0, resets the center fragment's navigation toward its home destination and
 * shows page 0. Any other tab puts it in mode 1 and shows page 1. In both branches switchMode runs
 * before the pager moves, and binding is the pager layout captured when the listener was built.
 */
package app.dev.tasks;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import app.databinding.CenterNavBinding;
import app.databinding.PagerBinding;
import app.device.CenterNavFragment;
import androidx.navigation.NavController;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavOptions;

import androidx.navigation.Navigation;
import com.garveria.czi.dev.common.activity.ListAndCenterActivity;
import com.lktop.R;

import kotlin.jvm.internal.Intrinsics;

public final class TabClickListener implements View.OnClickListener {
    public final int tab;
    public final ListAndCenterActivity activity;
    public final PagerBinding binding;

    public TabClickListener(ListAndCenterActivity activity, PagerBinding binding, int tab) {
        this.tab = tab;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        switch (tab){
            case 0: {
                ListAndCenterActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PagerBinding pagerBinding = this.binding;
                Intrinsics.checkNotNullParameter(pagerBinding, "$this_apply");
                activity.switchMode(0);
                // The center fragment's binding is null until its view exists. In that case the
                // navigation reset is skipped, but the pager still moves.
                CenterNavBinding centerBinding = ((CenterNavFragment) activity.centerHolder.getValue()).binding;
                if (centerBinding != null) {
                    FragmentContainerView navContainer = centerBinding.navContainer;
                    Intrinsics.checkNotNullExpressionValue(navContainer, "navContainer");
                    NavController navController = Navigation.findNavController(navContainer);
                    NavBackStackEntry entry = navController.getCurrentBackStackEntry();
                    // Only navigate home when not already on the graph's start destination.
                    if (entry == null || entry.getDestination().getId() != navController.getGraph().getStartDestinationId()) {
                        // The NavOptions pop the back stack up to and including centerHomeFragment
                        // before navigating to it, so a single home entry remains instead of
                        // another copy on top. The -1 values leave the transition animations
                        // unset.
                        navController.navigate(R.id.centerHomeFragment, null,
                                new NavOptions(false, false, R.id.centerHomeFragment, true, false, -1, -1, -1, -1));
                    }
                }
                // true makes the pager animate the scroll to the page.
                pagerBinding.viewPager.setCurrentItem(0, true);
                return;
            }

            default: {
                ListAndCenterActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PagerBinding pagerBinding = this.binding;
                Intrinsics.checkNotNullParameter(pagerBinding, "$this_apply");
                activity.switchMode(1);
                pagerBinding.viewPager.setCurrentItem(1, true);
                return;
            }
        }

    }
}
