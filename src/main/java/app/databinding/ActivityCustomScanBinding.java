package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of activity_custom_scan.xml. */
public final class ActivityCustomScanBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView backImg;
    public final TextView flushTip;
    public final TextView flushTip2;
    public final ImageView imgBtn;
    public final FrameLayout rim;
    public final ConstraintLayout scanArea;
    public final ImageView scanEdit;
    public final TextView textView3;

    public ActivityCustomScanBinding(ConstraintLayout rootView, ImageView backImg, TextView flushTip, TextView flushTip2, ImageView imgBtn, FrameLayout rim, ConstraintLayout scanArea, ImageView scanEdit, TextView textView3) {
        this.rootView = rootView;
        this.backImg = backImg;
        this.flushTip = flushTip;
        this.flushTip2 = flushTip2;
        this.imgBtn = imgBtn;
        this.rim = rim;
        this.scanArea = scanArea;
        this.scanEdit = scanEdit;
        this.textView3 = textView3;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
