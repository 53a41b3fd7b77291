/*
 * Gives callers final, constructor-set references to the views of one add screen, with getRoot
 * returning the ConstraintLayout root.
 */
package app.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of activity_dev_add.xml. */
public final class DevAddBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView back;
    public final Button confirmBtn;
    public final ConstraintLayout devListNav;
    public final ImageView scanCode;
    public final EditText snEdt;

    /**
     * rootView and devListNav are both ConstraintLayouts, and back and scanCode are both
     * ImageViews, so swapping either pair still compiles; keep this order.
     */
    public DevAddBinding(ConstraintLayout rootView, ImageView back, Button confirmBtn, ConstraintLayout devListNav, ImageView scanCode, EditText snEdt) {
        this.rootView = rootView;
        this.back = back;
        this.confirmBtn = confirmBtn;
        this.devListNav = devListNav;
        this.scanCode = scanCode;
        this.snEdt = snEdt;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
