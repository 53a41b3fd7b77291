package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/** Views of activity_device_type_selector.xml. */
public final class PagerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView deviceSelectEnter;
    public final ImageView deviceSelectImg1;
    public final ImageView deviceSelectImg3;
    public final ImageView deviceSelectMenu;
    public final ViewPager2 deviceSelectPage2;
    public final TextView deviceSelectTv1;
    public final TextView deviceSelectTv2;
    public final View view4;

    public PagerBinding(ConstraintLayout rootView, TextView deviceSelectEnter, ImageView deviceSelectImg1, ImageView deviceSelectImg3, ImageView deviceSelectMenu, ViewPager2 deviceSelectPage2, TextView deviceSelectTv1, TextView deviceSelectTv2, View view4) {
        this.rootView = rootView;
        this.deviceSelectEnter = deviceSelectEnter;
        this.deviceSelectImg1 = deviceSelectImg1;
        this.deviceSelectImg3 = deviceSelectImg3;
        this.deviceSelectMenu = deviceSelectMenu;
        this.deviceSelectPage2 = deviceSelectPage2;
        this.deviceSelectTv1 = deviceSelectTv1;
        this.deviceSelectTv2 = deviceSelectTv2;
        this.view4 = view4;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
