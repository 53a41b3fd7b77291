/*
 * Pages through a caller-owned list of Content entries, one item per entry, in PageHolder rows
 * inflated from v2_text_lib_detail_item. Each row shows the entry's text and a one-based
 * "current/total" counter computed from the list size at bind time.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.garveria.czi.common.entity.Content;
import com.lktop.R;


import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TextLibDetailAdapter extends RecyclerView.Adapter {

    public final List contentList;

    public TextLibDetailAdapter(List list) {
        Intrinsics.checkNotNullParameter(list, "contentList");
        this.contentList = list;
    }

    @Override// androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.contentList.size();
    }

    @Override// androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        // The cast relies on onCreateViewHolder returning only PageHolder instances.
        PageHolder pageHolder = (PageHolder) holder;
        pageHolder.contentText.setText(((Content) this.contentList.get(index)).getContent());
        // The counter is one-based: index 0 of 5 entries gives "1/5" and the last gives "5/5".
        // String.format uses the default locale, so the digits follow it.
        String str = String.format("%d/%d", Arrays.copyOf(new Object[]{index + 1, Integer.valueOf(this.contentList.size())}, 2));
        Intrinsics.checkNotNullExpressionValue(str, "format(...)");
        pageHolder.pageIndexText.setText(str);
    }

    @Override// androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        View inflateView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.v2_text_lib_detail_item, recyclerView, false);
        Intrinsics.checkNotNull(inflateView);
        return new PageHolder(inflateView);
    }
}
