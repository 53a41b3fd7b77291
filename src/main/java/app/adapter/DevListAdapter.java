/*
 * Adapts the device list to cards. Each bind sets the card's status and open or closed state from
 * selectedPos, then fills the name, serial, signal icon and SIM validity dates and attaches new
 * click listeners. Card taps go through CardActionListener, which updates selectedPos and
 * selectedHolder. Enter and delete taps go through ItemClickListener to the two callbacks.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garveria.czi.common.entity.DevListItemInfo;
import com.lktop.R;

import app.click.ClickDispatcher;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class DevListAdapter extends Adapter {
    public List infos;
    /**
     * The constructor does not set this, so it starts at 0 and the first card binds as selected.
     */
    public int selectedPos;
    public final SimpleDateFormat dateFormat;
    /**
     * The holder last selected, either by binding at selectedPos or by a tap. CardActionListener
     * deselects it when another card is tapped.
     */
    public DevCardHolder selectedHolder;
    /**
     * Both callbacks are optional and receive the serial number and adapter position. While one is
     * null, taps on its button are ignored.
     */
    public kotlin.jvm.functions.Function2 onItemClick;
    public kotlin.jvm.functions.Function2 onDeleteClick;

    public DevListAdapter(List infoList) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(infoList, "infoList");
        this.infos = infoList;

        this.dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
    }

    @Override
    public int getItemCount() {
        return this.infos.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position below infos.size() is type 0. Since getItemCount() returns that size, type 1 never
        // occurs in binding.
        return position < this.infos.size() ? 0 : 1;
    }

    @Override
    public ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dev_list_item, parent, false);

        kotlin.jvm.internal.Intrinsics.checkNotNull(itemView);
        return new DevCardHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final DevCardHolder ui = (DevCardHolder) holder;
        // Status must be set before select() or deselect(), which style the card by it.
        ui.status = ((DevListItemInfo) this.infos.get(position)).getStatus();
        if (ui.getAdapterPosition() == this.selectedPos) {
            ui.select(false);
            this.selectedHolder = ui;
        } else {
            ui.deselect(false);
        }

        String name = ((DevListItemInfo) this.infos.get(position)).getSymbol();
        ui.nameText.setText(name);
        String sn = ((DevListItemInfo) this.infos.get(position)).getSn();
        ui.snText.setText(sn);


        int i = ((DevListItemInfo) this.infos.get(position)).getSignal();

        // Signal values map to bars as follows: 1–17 gives 25, 18–21 gives 50, 22–27 gives 75 and
        // 28–31 gives 100. 0, negative values and 32 or more show the empty icon; for example, 20
        // shows the 50 icon.
        if (1 <= i && i < 18) {
            ui.signalIcon.setImageResource(R.drawable.ic_signal_strength_25);
        } else if (18 <= i && i < 22) {
            ui.signalIcon.setImageResource(R.drawable.ic_signal_strength_50);
        } else if (22 <= i && i < 28) {
            ui.signalIcon.setImageResource(R.drawable.ic_signal_strength_75);
        } else if (28 <= i && i < 32) {
            ui.signalIcon.setImageResource(R.drawable.ic_signal_strength_100);
        } else {
            ui.signalIcon.setImageResource(R.drawable.ic_signal_strength_0);
        }

        ui.enterLayout.setOnClickListener(new ItemClickListener(this, ui, 0));
        ui.deleteText.setOnClickListener(new ItemClickListener(this, ui, 1));
        ui.itemView.setOnClickListener(new CardActionListener(this, ui, ui, 0));

        // This entry is looked up by ui.getAdapterPosition(), not by position.
        DevListItemInfo bindHolderPos = (DevListItemInfo) this.infos.get(ui.getAdapterPosition());

        String textDateState;
        if (bindHolderPos.getEffectTime() != null && bindHolderPos.getFailureTime() != null) {
            Integer effectTime = bindHolderPos.getEffectTime();
            // The times are in seconds. Widening to long before multiplying by 1000 prevents int
            // overflow; for example, 3,000,000 s is 3,000,000,000 ms, which exceeds the int range.
            String start = effectTime == null ? null : this.dateFormat.format(new Date((long) effectTime.intValue() * 1000L));
            Integer failureTime = bindHolderPos.getFailureTime();
            textDateState = start + "-" + (failureTime == null ? null : this.dateFormat.format(new Date((long) failureTime.intValue() * 1000L)));
        } else {
            // If either time is missing, the card shows a fixed placeholder instead of a half
            // range.
            textDateState = "暂无数据";
        }

        ui.simTimeText.setText(textDateState);
        ui.simTimeText.setOnClickListener(new ClickDispatcher(5, ui));
    }

    /** Redraws every card (the list was replaced). */
    public final void refresh() {
        // selectedPos is kept, so the card at that position rebinds as selected in the new list.
        notifyDataSetChanged();
    }
}
