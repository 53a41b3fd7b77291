/*
 * Shows a single-choice list of names and marks the row at selectedIndex through applySelection:
 * bold text, the primary colour and a selected icon. Each bind restyles its row in both
 * directions, so a recycled holder never keeps an old highlight. The holder bound at the selected
 * index is remembered in selectedHolder. Row clicks go to a ClickHandler built from this adapter
 * and the holder.
 */
package app.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lktop.R;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.ui.dialog.ClickHandler;
import app.theme.ThemeColors;

public final class TtsSetAdapter extends RecyclerView.Adapter<TtsSetHolder> {
    public final List items;
    public Function2 onSelect;
    public int selectedIndex;
    public TtsSetHolder selectedHolder;

    /**
     * The index is not bounds-checked, so a value outside the list, such as -1, leaves every row
     * unselected and selectedHolder null.
     */
    public TtsSetAdapter(int initialSelectedIndex, List items) {
        Intrinsics.checkNotNullParameter(items, "list");
        this.items = items;
        this.selectedIndex = initialSelectedIndex;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(TtsSetHolder setHolder, int index) {
        // Entries must be CharSequence values; this cast throws for any other type.
        setHolder.nameView.setText((CharSequence) this.items.get(index));

        // With selectedIndex 2, only row 2 is styled as selected and stored in selectedHolder;
        // every other row gets the plain style.
        boolean isSelected = index == this.selectedIndex;
        applySelection(isSelected, setHolder);
        if (isSelected) {
            this.selectedHolder = setHolder;
        }

        ClickHandler clickListener = new ClickHandler(this, 5, setHolder);
        setHolder.itemView.setOnClickListener(clickListener);
    }

    @Override
    public TtsSetHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.v2_tts_bottom_set_item, parent, false);
        Intrinsics.checkNotNull(view);
        return new TtsSetHolder(view);
    }

    /**
     * Each branch sets typeface, colour and icon together, so switching a holder either way fully
     * replaces the other state. The method is static, touching only the given holder's views.
     */
    public static void applySelection(boolean isSelected, TtsSetHolder holder) {
        int iconRes;
        ImageView iconView = holder.iconView;
        TextView nameView = holder.nameView;
        if (isSelected) {
            nameView.setTypeface(Typeface.DEFAULT_BOLD);
            nameView.setTextColor(ThemeColors.colorPrimary);
            iconRes = R.drawable.pop_sel_selected;
        } else {
            nameView.setTypeface(Typeface.DEFAULT);
            nameView.setTextColor(ThemeColors.colorTextDark);
            iconRes = R.drawable.pop_sel;
        }
        iconView.setImageResource(iconRes);
    }
}
