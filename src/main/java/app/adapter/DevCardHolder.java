/*
 * Holds the views of one device card and restyles them for selection. The constructor looks up
 * every child view once. DevListAdapter then writes status and calls select() or deselect(), which
 * set the status label and colors for status 0, 1 or 2 and expand or collapse the card body.
 * Passing true animates the body, while false applies the end state at once, which is how binding
 * calls them. A status outside 0 to 2 leaves the label and colors from the previous bind in place.
 */
package app.adapter;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lktop.R;

import app.theme.ThemeColors;
import androidx.recyclerview.widget.RecyclerView;
import app.animation.ViewAnimations;

public final class DevCardHolder extends RecyclerView.ViewHolder {
    public final ConstraintLayout bodyLayout;
    public final ConstraintLayout cardLayout;
    public final TextView deleteText;
    public final ConstraintLayout enterLayout;
    public final ImageView enterIcon;
    public final TextView enterText;
    public final TextView nameText;
    public final TextView simTimeText;
    public final ImageView signalIcon;
    public final TextView snText;
    public final TextView statusText;
    /**
     * Read by select() and deselect(), so it must be written before either call, as
     * DevListAdapter.onBindViewHolder() does. Otherwise the card shows the previous item's status.
     */
    public int status;

    /**
     * Each lookup is null-checked, so a layout lacking one of these ids throws here. Each id must
     * also name the widget type its field declares, or the cast fails.
     */
    public DevCardHolder(View view) {
        super(view);
        View cardView = view.findViewById(R.id.card);
        Intrinsics.checkNotNullExpressionValue(cardView, "findViewById(...)");
        this.cardLayout = (ConstraintLayout) cardView;
        View snView = view.findViewById(R.id.dev_list_item_sn);
        Intrinsics.checkNotNullExpressionValue(snView, "findViewById(...)");
        this.snText = (TextView) snView;
        View nameView = view.findViewById(R.id.dev_list_item_name);
        Intrinsics.checkNotNullExpressionValue(nameView, "findViewById(...)");
        this.nameText = (TextView) nameView;
        View signalView = view.findViewById(R.id.signal_icon);
        Intrinsics.checkNotNullExpressionValue(signalView, "findViewById(...)");
        this.signalIcon = (ImageView) signalView;
        View statusView = view.findViewById(R.id.dev_list_item_status);
        Intrinsics.checkNotNullExpressionValue(statusView, "findViewById(...)");
        this.statusText = (TextView) statusView;
        View bodyView = view.findViewById(R.id.card_body);
        Intrinsics.checkNotNullExpressionValue(bodyView, "findViewById(...)");
        this.bodyLayout = (ConstraintLayout) bodyView;
        View deleteView = view.findViewById(R.id.delete);
        Intrinsics.checkNotNullExpressionValue(deleteView, "findViewById(...)");
        this.deleteText = (TextView) deleteView;
        View enterView = view.findViewById(R.id.dev_enter);
        Intrinsics.checkNotNullExpressionValue(enterView, "findViewById(...)");
        this.enterLayout = (ConstraintLayout) enterView;
        View enterIconView = view.findViewById(R.id.enter_icon);
        Intrinsics.checkNotNullExpressionValue(enterIconView, "findViewById(...)");
        this.enterIcon = (ImageView) enterIconView;
        View enterTextView = view.findViewById(R.id.enter_txt);
        Intrinsics.checkNotNullExpressionValue(enterTextView, "findViewById(...)");
        this.enterText = (TextView) enterTextView;
        View simTimeView = view.findViewById(R.id.sim_time);
        Intrinsics.checkNotNullExpressionValue(simTimeView, "findViewById(...)");
        this.simTimeText = (TextView) simTimeView;
    }

    public final void select(boolean animation) {
        // -1 is the ARGB int 0xFFFFFFFF, which is white. deselect() resets these text colors only
        // on its non-animated path.
        this.snText.setTextColor(-1);
        this.nameText.setTextColor(-1);
        // Each status sets the label colors, the card background drawable and the enter button.
        // Status 0 uses the theme primary color, 1 the border gray and 2 a fixed color.
        switch (this.status) {
            case 0: {
                this.statusText.setText("在线");
                this.statusText.setTextColor(Color.parseColor("#FF1677FF"));
                this.statusText.setBackgroundColor(Color.parseColor("#FFE8F5FF"));
                this.cardLayout.setBackgroundResource(R.drawable.lk_bg_dev_card_online);
                this.enterLayout.setBackgroundColor(-1);
                int primary = ThemeColors.colorPrimary;
                this.enterText.setTextColor(primary);
                Drawable enterDrawable = this.enterIcon.getDrawable();
                // The tint is applied to the drawable returned by getDrawable(). deselect() never
                // retints it, so it stays until the next select().
                enterDrawable.setTint(primary);
                break;
            }
            case 1: {
                this.statusText.setText("离线");
                this.statusText.setTextColor(Color.parseColor("#FF8C8C8C"));
                this.statusText.setBackgroundColor(Color.parseColor("#FFE8E8E8"));
                this.cardLayout.setBackgroundResource(R.drawable.lk_bg_dev_card_offline);
                this.enterLayout.setBackgroundColor(Color.parseColor("#FF8C8C8C"));
                int gray = ThemeColors.colorBorderGray;
                this.enterText.setTextColor(gray);
                Drawable enterDrawable2 = this.enterIcon.getDrawable();
                enterDrawable2.setTint(gray);
                break;
            }
            case 2: {
                this.statusText.setText("忙线");
                this.statusText.setTextColor(Color.parseColor("#FFFF7D00"));
                this.statusText.setBackgroundColor(Color.parseColor("#FFFFF7E8"));
                this.cardLayout.setBackgroundResource(R.drawable.lk_bg_dev_card_busy);
                this.enterLayout.setBackgroundColor(Color.parseColor("#FFA64500"));
                this.enterText.setTextColor(Color.parseColor("#FFFF7D00"));
                Drawable enterDrawable3 = this.enterIcon.getDrawable();
                enterDrawable3.setTint(Color.parseColor("#FFFF7D00"));
                break;
            }
        }
        if (animation) {
            // The body expands to 280 dp, converted to pixels for this view, over 300 ms.
            ViewAnimations.expand(this.bodyLayout, ViewAnimations.dpToPx(this.bodyLayout, 280), 300L, 1);
        } else {
            // Binding uses this path, so a recycled selected card appears open at once instead of
            // animating on every scroll.
            this.bodyLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void deselect(boolean animation) {
        // Only the status label is restyled here. The background, enter button and text colors are
        // reset only on the non-animated path below.
        switch (this.status) {
            case 0: {
                this.statusText.setText("在线");
                this.statusText.setTextColor(Color.parseColor("#FF1677FF"));
                this.statusText.setBackgroundColor(Color.parseColor("#FFE8F5FF"));
                break;
            }
            case 1: {
                this.statusText.setText("离线");
                this.statusText.setTextColor(Color.parseColor("#FF8C8C8C"));
                this.statusText.setBackgroundColor(Color.parseColor("#FFE8E8E8"));
                break;
            }
            case 2: {
                this.statusText.setText("忙线");
                this.statusText.setTextColor(Color.parseColor("#FFFF7D00"));
                this.statusText.setBackgroundColor(Color.parseColor("#FFFFF7E8"));
                break;
            }
        }

        if (animation) {
            // On the animated path, this method does not set the gray and black text colors or the
            // closed background. The collapse runs for 300 ms and then calls this end action,
            // which is built with this holder.
            app.click.MergedLambda endAction = new app.click.MergedLambda(5, this);
            Intrinsics.checkNotNullParameter(this.bodyLayout, "<this>");
            ViewAnimations.collapse(this.bodyLayout, 300L, endAction, 1);
        } else {
            // Binding uses this path, so a recycled card is reset to the closed look before it
            // shows another device.
            this.bodyLayout.setVisibility(View.GONE);
            this.snText.setTextColor(ThemeColors.colorBorderGray);
            this.nameText.setTextColor(ThemeColors.colorTextBlack);
            this.cardLayout.setBackgroundResource(R.drawable.lk_bg_dev_card_close);
        }
    }
}
