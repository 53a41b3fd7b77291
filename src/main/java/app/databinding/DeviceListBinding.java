/*
 * Keeps final references to the views of one list screen, set once in the constructor, so callers
 * reach the add button, the RecyclerView and the containers as fields; getRoot returns rootView.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Views of fragment_device_list.xml. */
public final class DeviceListBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button devListAddBtn;
    public final ImageView devListAddIcon;
    /**
     * Typed only as View, so only View methods are reachable on this field without a cast.
     */
    public final View devListBgView;
    public final ConstraintLayout devListContent;
    public final ConstraintLayout devListEmptyContent;
    public final ConstraintLayout devListNav;
    public final RecyclerView devListRec;
    public final TextView tipText;

    /**
     * rootView, devListContent, devListEmptyContent and devListNav are all ConstraintLayouts, so
     * swapping them still compiles. Keep this exact order; nulls are stored as given.
     */
    public DeviceListBinding(ConstraintLayout rootView, Button devListAddBtn, ImageView devListAddIcon, View devListBgView, ConstraintLayout devListContent, ConstraintLayout devListEmptyContent, ConstraintLayout devListNav, RecyclerView devListRec, TextView tipText) {
        this.rootView = rootView;
        this.devListAddBtn = devListAddBtn;
        this.devListAddIcon = devListAddIcon;
        this.devListBgView = devListBgView;
        this.devListContent = devListContent;
        this.devListEmptyContent = devListEmptyContent;
        this.devListNav = devListNav;
        this.devListRec = devListRec;
        this.tipText = tipText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
