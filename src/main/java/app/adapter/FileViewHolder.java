/*
 * Caches the nine child views of one file row when the holder is created, so binding and the click
 * listeners reuse them. Each lookup is checked non-null and cast to its expected type, so a layout
 * missing an id or using another widget type fails here rather than during binding.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lktop.R;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class FileViewHolder extends RecyclerView.ViewHolder {
    /**
     * Tapping it collapses the more panel through PanelClickListener.
     */
    public final LinearLayout closePanel;
    public final LinearLayout deleteLayout;
    public final LinearLayout editLayout;
    /**
     * Tapping it expands the more panel (action 4).
     */
    public final ImageView moreIcon;
    /**
     * Action panel that FileActionListener expands to the adapter's measured width and
     * PanelClickListener collapses; FileAdapter measures it once and hides it on rebind.
     */
    public final LinearLayout morePanel;
    public final TextView nameText;
    public final TextView numberText;
    /**
     * Shows play or pause according to FileAdapter.playingIndex, and its click runs action 3,
     * which stops or selects the item.
     */
    public final ImageView playIcon;
    public final LinearLayout topLayout;

    public FileViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.v2_dev_files_item_num);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.numberText = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.v2_dev_files_item_name);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.nameText = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.v2_dev_files_item_top);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.topLayout = (LinearLayout) findViewById3;
        View findViewById4 = view.findViewById(R.id.v2_dev_files_item_edit);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.editLayout = (LinearLayout) findViewById4;
        View findViewById5 = view.findViewById(R.id.v2_dev_files_item_del);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "findViewById(...)");
        this.deleteLayout = (LinearLayout) findViewById5;
        View findViewById6 = view.findViewById(R.id.more_panel);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "findViewById(...)");
        this.morePanel = (LinearLayout) findViewById6;
        View findViewById7 = view.findViewById(R.id.play);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "findViewById(...)");
        this.playIcon = (ImageView) findViewById7;
        View findViewById8 = view.findViewById(R.id.more);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "findViewById(...)");
        this.moreIcon = (ImageView) findViewById8;
        View findViewById9 = view.findViewById(R.id.close_panel);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "findViewById(...)");
        this.closePanel = (LinearLayout) findViewById9;
    }
}
