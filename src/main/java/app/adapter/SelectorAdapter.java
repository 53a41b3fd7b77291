package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garveria.czi.common.entity.DevSelectorInfo;
import com.lktop.R;

import j1.g0_2;
import j1.h1_2;
import j1.l0_2;
import s2.y_2;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备类型列表与相册文件夹列表共用的适配器
 */
public final class SelectorAdapter extends g0_2 {
    /**
     * Not read anywhere in this adapter.
     */
    public Object extra;
    /**
     * Mode 1 never assigns this, so it stays null until set from outside; a() and g() throw
     * NullPointerException if it is still null.
     */
    public List items;
    public Object host;
    /**
     * Chosen by the constructor and never changed, so one adapter always serves a single list
     * kind.
     */
    public final int mode; //0.设备类型显示适配器 1.文件夹显示适配器

    public SelectorAdapter(List devList) {
        mode = 0;
        u7.a_2.i(devList, "devList");
        items = devList;
    }

    /**
     * Only folder mode keeps a host. Every mode-1 branch casts it to j7.a_2.
     */
    public SelectorAdapter(j7.a_2 host) {
        mode = 1;
        this.host = host;
    }

    @Override
    public int a() {
        // Both modes count the same list. A null items throws here instead of reporting zero rows.
        switch (mode){
            case 0:
                return items.size();
            case 1: default:
                return items.size();
        }
    }

    @Override
    public h1_2 h(RecyclerView parent, int p1) {
        switch (mode){
            case 0:
                u7.a_2.i(parent, "parent");
                final View itemView1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.device_selector_type_item, parent, false);

                u7.a_2.f(itemView1);
                return new DeviceTypeViewHolder(itemView1);
            case 1:default:

                parent.getContext();
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ps_album_folder_item, parent, false);
                e7.a_2 holder = new e7.a_2(itemView);
                holder.u = (ImageView) itemView.findViewById(R.id.first_image);
                holder.v = (TextView) itemView.findViewById(R.id.tv_folder_name);
                holder.w = (TextView) itemView.findViewById(R.id.tv_select_tag);
                j7.a_2 ui = (j7.a_2) (this.host);
                l0_2 obj = (l0_2) ui.Y.a;
                // A missing style object is swapped for a fresh one, so the checks below never
                // dereference null.
                if (null == obj) {
                    obj = new l0_2();
                }
                // apply selector styles if provided
                if (obj.a != 0) itemView.setBackgroundResource(obj.a);
                // A zero field means "keep the layout's own value".
                if (obj.b != 0) holder.w.setBackgroundResource(obj.b);
                if (obj.d != 0) holder.v.setTextColor(obj.d);
                // Only a positive size is applied. Zero or negative keeps the size from the
                // layout.
                if (obj.c > 0) holder.v.setTextSize(obj.c);
                return holder;
        }
    }

    @Override
    public void g(h1_2 holder, final int pos) {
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
                ui.iconView.setOnClickListener(new DeviceIconClickListener(this, ui, 0));
                ui.iconBackground.setOnClickListener(new DeviceIconClickListener(this, ui, 1));
                ui.prevButton.setOnClickListener(new DeviceButtonClickListener(this, 0));
                ui.nextButton.setOnClickListener(new DeviceButtonClickListener(this, 1));
                break;
            case 1:default:
                e7.a_2 ui2 = (e7.a_2) holder;
                n7.c_2 folder = (n7.c_2) items.get(pos);
                String folderName = folder.b();
                int imageNum = folder.e;
                String coverUrl = folder.c;
                boolean checked = folder.f;
                ui2.w.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
                // A folder is highlighted only when the host has a current folder (c0) and its a
                // field equals this folder's a.
                boolean selected = ((j7.a_2) (this.host)).c0 != null && folder.a == ((j7.a_2) (this.host)).c0.a;
                ui2.a.setSelected(selected);
                // audio folders get a placeholder instead of a cover image
                if (z6.u_2.C(folder.d)) {
                    ui2.u.setImageResource(R.drawable.ps_audio_placeholder);
                } else {
                    // With a null host.Z no cover is requested, and the image view keeps whatever
                    // it showed before.
                    if (((j7.a_2) (this.host)).Z != null) {
                        Context ctx2 = ui2.a.getContext();
                        u7.a_2.i(ctx2, "context");
                        u7.a_2.i(coverUrl, "url");
                        u7.a_2.i(ui2.u, "imageView");
                        if (com.bumptech.glide.d_2.e(ctx2)) {
                            com.bumptech.glide.q_2 it = com.bumptech.glide.b_2.d(ctx2);
                            it.getClass();
                            // The cover is decoded as a Bitmap and requested at 180 x 180.
                            x2.a_2 it2 = (com.bumptech.glide.o_2) ((com.bumptech.glide.o_2) new com.bumptech.glide.o_2(it.a, it, Bitmap.class, it.b).t(com.bumptech.glide.q_2.k).y(coverUrl).g(180, 180)).m();
                            // Both transforms are combined into one and applied together.
                            j2.q_2[] transforms = {new s2.h_2(), new y_2()};
                            it2.getClass();
                            ((com.bumptech.glide.o_2) it2.o(new j2.j_2(transforms), true)).w(ui2.u);
                        }
                    }
                }
                // The label is built from the folder name and its image count.
                ui2.v.setText(ui2.a.getContext().getString(R.string.ps_camera_roll_num, folderName, Integer.valueOf(imageNum)));
                ui2.a.setOnClickListener(new f7.c_2(this, pos, folder, 2));
                break;
        }
        ;
    }

    /**
     * A null list gives a new empty list that is not stored, so adding to it leaves the adapter
     * unchanged.
     */
    public final List itemsOrEmpty() {
        List list = items;
        return list == null ? new ArrayList<>() : list;
    }
}
