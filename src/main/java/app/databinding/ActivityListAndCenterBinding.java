package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/** Views of activity_list_and_center.xml. */
public final class ActivityListAndCenterBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView tabCenter;
    public final TextView tabDevice;
    public final ViewPager2 viewPager;

    public ActivityListAndCenterBinding(ConstraintLayout rootView, TextView tabCenter, TextView tabDevice, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.tabCenter = tabCenter;
        this.tabDevice = tabDevice;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
