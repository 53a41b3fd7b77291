/*
 * Reports a tap on a device-type item to SelectorAdapter's onSelect callback.
 */
package app.adapter;

import android.view.View;

import kotlin.jvm.functions.Function1;


import kotlin.jvm.internal.Intrinsics;

/**
 * Both actions behave the same way: the onSelect callback receives holder.getAdapterPosition() as an Integer. Nothing
 * happens when onSelect is null. A non-null onSelect that is not a Function1 throws ClassCastException.
 */
public final class SelectorClickListener implements View.OnClickListener {
    /**
     * Both codes run the same steps, so the value does not change the result.
     */
    public final int action;
    public final SelectorAdapter owner;
    /**
     * The position is read from this holder at click time, so it follows moves made after binding.
     */
    public final DeviceTypeViewHolder holder;

    public SelectorClickListener(SelectorAdapter owner, DeviceTypeViewHolder holder, int action) {
        this.action = action;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        DeviceTypeViewHolder deviceTypeViewHolder = this.holder;
        SelectorAdapter selectorAdapter = this.owner;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(selectorAdapter, "this$0");
                Intrinsics.checkNotNullParameter(deviceTypeViewHolder, "$this_apply");
                Function1 callback = (Function1) selectorAdapter.onSelect;
                if (callback != null) {
                    // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) while the holder
                    // has no position, and that -1 is passed on unchanged.
                    callback.invoke(Integer.valueOf(deviceTypeViewHolder.getAdapterPosition()));
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(selectorAdapter, "this$0");
                Intrinsics.checkNotNullParameter(deviceTypeViewHolder, "$this_apply");
                Function1 callback2 = (Function1) selectorAdapter.onSelect;
                if (callback2 != null) {
                    callback2.invoke(Integer.valueOf(deviceTypeViewHolder.getAdapterPosition()));
                    return;
                }
                return;
        }
    }
}
