/*
 * One binding type serves three layouts. Each public constructor takes only its own layout's views
 * and delegates to the private constructor, which puts null into every slot that belongs to the
 * other two. getRoot returns rootView whichever constructor ran. Nothing in the object records
 * which constructor built it, so callers must know that from context and read only the matching
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * The code names three pager-like screens' bindings PagerBinding; one constructor each:
 * activity_device_type_selector.xml (device_select_*: enter, menu, pager), activity_custom_scan.xml
 * (back_img, flush_tip, flush_tip2, img_btn, rim, scan_area = container, scan_edit, textView3) and
 * activity_list_and_center.xml (tab_center, tab_device, view_pager). Views of the other layouts
 * stay null.
 */
public final class PagerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView enter;
    public final ImageView deviceSelectImg1;
    public final ImageView deviceSelectImg3;
    public final ImageView menu;
    /**
     * pager and viewPager are both ViewPager2 but are filled by different constructors, so at most
     * one of them is non-null in any instance.
     */
    public final ViewPager2 pager;
    public final TextView deviceSelectTv1;
    public final TextView deviceSelectTv2;
    public final View view4;
    public final ImageView backImg;
    public final TextView flushTip;
    public final TextView flushTip2;
    public final ImageView imgBtn;
    public final FrameLayout rim;
    public final ConstraintLayout scanArea;
    public final ImageView scanEdit;
    public final TextView textView3;
    public final TextView tabCenter;
    public final TextView tabDevice;
    public final ViewPager2 viewPager;

    /** activity_device_type_selector.xml */
    public PagerBinding(ConstraintLayout rootView, TextView enter, ImageView deviceSelectImg1, ImageView deviceSelectImg3, ImageView menu,
                        ViewPager2 pager, TextView deviceSelectTv1, TextView deviceSelectTv2, View view4) {
        // Passes the eight selector views after root and null for the remaining eleven slots. This
        // constructor and the scan one both take nine arguments and differ only in parameter
        // types, so a call whose differing arguments are all bare null literals is ambiguous and
        // won't compile.
        this(rootView, enter, deviceSelectImg1, deviceSelectImg3, menu, pager, deviceSelectTv1, deviceSelectTv2, view4,
                null, null, null, null, null, null, null, null, null, null, null);
    }

    /** activity_custom_scan.xml */
    public PagerBinding(ConstraintLayout rootView, ImageView backImg, TextView flushTip, TextView flushTip2, ImageView imgBtn,
                        FrameLayout rim, ConstraintLayout scanArea, ImageView scanEdit, TextView textView3) {
        // Nulls the eight selector slots, passes the eight scan views, then nulls the three tab
        // slots.
        this(rootView, null, null, null, null, null, null, null, null,
                backImg, flushTip, flushTip2, imgBtn, rim, scanArea, scanEdit, textView3, null, null, null);
    }

    /** activity_list_and_center.xml */
    public PagerBinding(ConstraintLayout rootView, TextView tabCenter, TextView tabDevice, ViewPager2 viewPager) {
        // Sixteen nulls cover the selector and scan slots before the three tab views.
        this(rootView, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, tabCenter, tabDevice, viewPager);
    }

    /**
     * Private, so only the three layout-specific constructors can create instances. Arguments must
     * line up in field order, and a null count off by one would shift later views into the wrong
     * slots, or fail to compile where the types differ.
     */
    private PagerBinding(ConstraintLayout rootView, TextView enter, ImageView deviceSelectImg1, ImageView deviceSelectImg3, ImageView menu,
                         ViewPager2 pager, TextView deviceSelectTv1, TextView deviceSelectTv2, View view4, ImageView backImg, TextView flushTip,
                         TextView flushTip2, ImageView imgBtn, FrameLayout rim, ConstraintLayout scanArea, ImageView scanEdit, TextView textView3,
                         TextView tabCenter, TextView tabDevice, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.enter = enter;
        this.deviceSelectImg1 = deviceSelectImg1;
        this.deviceSelectImg3 = deviceSelectImg3;
        this.menu = menu;
        this.pager = pager;
        this.deviceSelectTv1 = deviceSelectTv1;
        this.deviceSelectTv2 = deviceSelectTv2;
        this.view4 = view4;
        this.backImg = backImg;
        this.flushTip = flushTip;
        this.flushTip2 = flushTip2;
        this.imgBtn = imgBtn;
        this.rim = rim;
        this.scanArea = scanArea;
        this.scanEdit = scanEdit;
        this.textView3 = textView3;
        this.tabCenter = tabCenter;
        this.tabDevice = tabDevice;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
