/*
 * Shows a list of DevSelectorInfo entries as device type cards. The only constructor sets mode to
 * 0, and mode is final, so every instance takes the mode-0 branches. Each bind fills the
 * description, name, icon and icon background and attaches new listeners for icon taps and the
 * pager buttons.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garveria.czi.common.entity.DevSelectorInfo;
import com.lktop.R;

import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备类型列表与相册文件夹列表共用的适配器
 */
public final class SelectorAdapter extends Adapter {
    public Object pagerHolder;
    /**
     * Mode 1 never assigns this, so it stays null until set from outside; getItemCount() and onBindViewHolder() throw
     * NullPointerException if it is still null.
     */
    public List items;
    public Object onSelect;
    public final int mode; //0.设备类型显示适配器 1.文件夹显示适配器

    public SelectorAdapter(List devList) {
        mode = 0;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(devList, "devList");
        items = devList;
    }

    @Override
    public int getItemCount() {
        // Both branches return the same size, so the count does not depend on mode.
        switch (mode){
            case 0:
                return items.size();
            case 1: default:
                return items.size();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int p1) {
        switch (mode){
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
                final View itemView1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.device_selector_type_item, parent, false);

                kotlin.jvm.internal.Intrinsics.checkNotNull(itemView1);
                return new DeviceTypeViewHolder(itemView1);
            // Any mode other than 0 has no row layout, so creating the first row throws an
            // exception that names the mode.
            default:
                throw new IllegalStateException("mode " + mode);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int pos) {
        switch (mode) {
            case 0:
                DeviceTypeViewHolder ui = (DeviceTypeViewHolder) holder;
                String des = ((DevSelectorInfo) items.get(pos)).getDes();
                ui.descText.setText(des);
                String name = ((DevSelectorInfo) items.get(pos)).getName();
                ui.nameText.setText(name);
                int deviceImg = ((DevSelectorInfo) items.get(pos)).getIconId();
                ui.iconView.setImageResource(deviceImg);
                int deviceImgBg = ((DevSelectorInfo) items.get(pos)).getIconBgId();
                ui.iconBackground.setImageResource(deviceImgBg);
                // The icon and its background get separate action codes, 0 and 1, in their
                // listeners. The pager buttons receive only the adapter, not the row.
                ui.iconView.setOnClickListener(new SelectorClickListener(this, ui, 0));
                ui.iconBackground.setOnClickListener(new SelectorClickListener(this, ui, 1));
                ui.prevButton.setOnClickListener(new PagerNavListener(this, 0));
                ui.nextButton.setOnClickListener(new PagerNavListener(this, 1));
                break;
        }
        ;
    }

    /**
     * When items is null, each call returns a new empty ArrayList that is not stored in items, so
     * adding to it does not change the adapter.
     */
    public final List itemsOrEmpty() {
        List list = items;
        return list == null ? new ArrayList<>() : list;
    }
}
