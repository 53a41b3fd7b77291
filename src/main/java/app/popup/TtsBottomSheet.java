/*
 * Builds a full-width bottom popup that lists the given items vertically through a TtsSetAdapter,
 * starting with selectedIndex chosen, under a title and a close icon. Height is fixed at 324 dp,
 * and the popup is focusable with outside touch turned off.
 */
package app.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import kotlin.Lazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garveria.czi.common.ext.DpiExtKt;
import com.lktop.R;

import java.util.List;

import app.adapter.TtsSetAdapter;

import app.click.ClickDispatcher;

import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

public final class TtsBottomSheet extends PopupWindow {
    public final Lazy adapterLazy;
    public final View contentView;
    public final List items;
    public final int selectedIndex;

    public TtsBottomSheet(Context context, String title, List items, int selectedIndex) {
        super();
        // items and selectedIndex are set before the lazy is built, so the adapter lambda, first
        // run at setAdapter, reads their final values.
        this.items = items;
        this.selectedIndex = selectedIndex;
        // The adapter starts with selectedIndex (the chosen index) selected.
        // The adapter is built lazily; the first getValue, at setAdapter, creates it.
        this.adapterLazy = LazyKt.lazy(() -> new TtsSetAdapter(this.selectedIndex, this.items));
        View inflated = LayoutInflater.from(context).inflate(R.layout.v2_tts_bottom_sheet, null);
        // Each checkNotNullExpressionValue fails at once if inflation or a findViewById lookup
        // yields null, rather than later at first use.
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.contentView = inflated;
        View findViewById = inflated.findViewById(R.id.v2_tts_sheet_close);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        ImageView imageView = (ImageView) findViewById;
        View findViewById2 = this.contentView.findViewById(R.id.v2_tts_sheet_list);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        RecyclerView recyclerView = (RecyclerView) findViewById2;
        View findViewById3 = this.contentView.findViewById(R.id.v2_tts_sheet_title);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        TextView textView = (TextView) findViewById3;
        // Close clicks go to a ClickDispatcher built with code 13 and this sheet.
        imageView.setOnClickListener(new ClickDispatcher(13, this));
        textView.setText(title);
        // Forces the lazy, so the adapter exists from construction on.
        recyclerView.setAdapter((TtsSetAdapter) this.adapterLazy.getValue());
        // The layout manager takes its context from the inflated view; vertical is also
        // LinearLayoutManager's default orientation.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.contentView.getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        setContentView(this.contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(DpiExtKt.dpToPx(this.contentView, 324));
        setFocusable(true);
        setOutsideTouchable(false);
        setAnimationStyle(R.style.bottom_sheet_anim);
    }
}
