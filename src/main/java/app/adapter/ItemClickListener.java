/*
 * Forwards a tap on a card's enter button (action 0) or delete button (any other action) to the
 * matching DevListAdapter callback. It passes the item's serial number and the holder's current
 * adapter position.
 */
package app.adapter;

import android.view.View;

import com.garveria.czi.common.entity.DevListItemInfo;

public final class ItemClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Holds the adapter rather than a callback, so a callback assigned after binding is still
     * used.
     */
    public final DevListAdapter adapter;
    public final DevCardHolder holder;

    public ItemClickListener(DevListAdapter adapter, DevCardHolder holder, int action) {
        this.action = action;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0: {
                DevListAdapter adapter = this.adapter;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                DevCardHolder holder = this.holder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$this_apply");
                // If no callback is set, the click is ignored. The serial number and holder.getAdapterPosition()
                // are read at click time, not at bind time.
                kotlin.jvm.functions.Function2 callback = adapter.onItemClick;
                if (callback != null) {
                    // The position must be a valid index into infos when the tap lands; otherwise
                    // infos.get() throws.
                    callback.invoke(((DevListItemInfo) adapter.infos.get(holder.getAdapterPosition())).getSn(), holder.getAdapterPosition());
                }

                return;
            }
            default: {
                DevListAdapter adapter = this.adapter;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
                DevCardHolder holder = this.holder;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$this_apply");
                // The delete path passes the same serial and holder.getAdapterPosition() pair as the item path.
                kotlin.jvm.functions.Function2 callback = adapter.onDeleteClick;
                if (callback != null) {
                    // Nothing here changes infos or notifies the adapter, so any removal is left
                    // to the callback.
                    callback.invoke(((DevListItemInfo) adapter.infos.get(holder.getAdapterPosition())).getSn(), holder.getAdapterPosition());
                }

                return;
            }
        }
    }
}
