/*
 * Holds the device-list screen's views, all filled by its constructor. It does no inflation or
 * lookup itself, so whoever builds it must pass the views from activity_device_list in the
 * constructor's order.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Views of activity_device_list.xml. */
public final class ActivityDeviceListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button devListAddBtn;
    public final ImageView devListAddIcon;
    public final View devListBgView;
    public final ConstraintLayout devListContent;
    public final ConstraintLayout devListEmptyContent;

    public ActivityDeviceListBinding(ConstraintLayout rootView, Button devListAddBtn, ImageView devListAddIcon, View devListBgView, ConstraintLayout devListContent, ConstraintLayout devListEmptyContent) {
        this.rootView = rootView;
        this.devListAddBtn = devListAddBtn;
        this.devListAddIcon = devListAddIcon;
        this.devListBgView = devListBgView;
        this.devListContent = devListContent;
        this.devListEmptyContent = devListEmptyContent;
    }

    /**
     * Returns the rootView given to the constructor, which ViewBinding callers use as the layout's
     * top view.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
