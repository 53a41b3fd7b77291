package app.adapter;

import android.view.View;

import h9.l_2;

import j1.h1_2;

import u7.a_2;

/**
 * Both actions behave the same way: the host callback receives holder.c() as an Integer. Nothing
 * happens when host is null. A non-null host that is not an l_2 throws ClassCastException.
 */
public final class SelectorClickListener implements View.OnClickListener {
    public final int action;
    public final SelectorAdapter owner;
    public final DeviceTypeViewHolder holder;

    public SelectorClickListener(SelectorAdapter selectorAdapter, DeviceTypeViewHolder deviceTypeViewHolder, int i) {
        this.action = i;
        this.owner = selectorAdapter;
        this.holder = deviceTypeViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        h1_2 deviceTypeViewHolder = this.holder;
        SelectorAdapter selectorAdapter = this.owner;
        switch (i) {
            case 0:
                a_2.i(selectorAdapter, "this$0");
                a_2.i(deviceTypeViewHolder, "$this_apply");
                l_2 callback = (l_2) selectorAdapter.host;
                if (callback != null) {
                    callback.invoke(Integer.valueOf(deviceTypeViewHolder.c()));
                    return;
                }
                return;
            default:
                a_2.i(selectorAdapter, "this$0");
                a_2.i(deviceTypeViewHolder, "$this_apply");
                l_2 callback2 = (l_2) selectorAdapter.host;
                if (callback2 != null) {
                    callback2.invoke(Integer.valueOf(deviceTypeViewHolder.c()));
                    return;
                }
                return;
        }
    }
}
