/*
 * Builds a full-width bottom popup that lists text records through a TtsRecordAdapter, with a
 * title showing the record count, an empty-state icon and a close icon. The adapter comes from a
 * Lazy whose factory is RecordSheetLambda with code 0. Once the adapter is attached, its onEmpty
 * hook is set to RecordSheetLambda with code 1, and its onDataChanged hook to an OwnerAction
 * holding this sheet and the title view. The record file and a Gson instance are kept in fields.
 */
package app.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garveria.czi.common.ext.DpiExtKt;
import com.google.gson.Gson;
import com.lktop.R;

import observer.OwnerAction;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.adapter.TtsRecordAdapter;

import app.click.ClickDispatcher;

import kotlin.Lazy;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class TtsRecordBottomSheet extends PopupWindow {
    public final Lazy adapterLazy;
    public final ImageView emptyIcon;
    public final Gson gson;
    public final File recordFile;
    public final List records;
    public final View contentView;

    public TtsRecordBottomSheet(ArrayList records, File recordFile, Context context) {
        super();
        Intrinsics.checkNotNullParameter(recordFile, "recordFile");
        this.records = records;
        this.recordFile = recordFile;
        View inflated = LayoutInflater.from(context).inflate(R.layout.v2_tts_bottom_sheet_record, null);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        // contentView is set before the lazy and setContentView because every lookup below goes
        // through it.
        this.contentView = inflated;
        RecordSheetLambda adapterFactory = new RecordSheetLambda(this, 0);
        this.adapterLazy = LazyKt.lazy(adapterFactory);
        this.gson = new Gson();
        setContentView(this.contentView);
        View findViewById = this.contentView.findViewById(R.id.v2_tts_record_close);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        ((ImageView) findViewById).setOnClickListener(new ClickDispatcher(14, this));
        View findViewById2 = this.contentView.findViewById(R.id.v2_tts_record_title);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        TextView textView = (TextView) findViewById2;
        // The count is read once here; with five records the title reads 文本记录 共5条. Arrays.copyOf
        // only builds the one-element varargs array.
        String format = String.format("文本记录 共%d条", Arrays.copyOf(new Object[]{Integer.valueOf(records.size())}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        textView.setText(format);
        View findViewById3 = this.contentView.findViewById(R.id.v2_tts_record_empty);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.emptyIcon = (ImageView) findViewById3;
        // The empty icon starts shown only when the list is empty.
        this.emptyIcon.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        View findViewById4 = this.contentView.findViewById(R.id.v2_tts_record_list);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        RecyclerView recyclerView = (RecyclerView) findViewById4;
        // Lazy returns one instance, so this call and the two later getValue calls all reach the
        // same adapter.
        recyclerView.setAdapter((TtsRecordAdapter) this.adapterLazy.getValue());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        TtsRecordAdapter adapter = (TtsRecordAdapter) this.adapterLazy.getValue();
        RecordSheetLambda onEmpty = new RecordSheetLambda(this, 1);
        adapter.onEmpty = onEmpty;
        TtsRecordAdapter adapter2 = (TtsRecordAdapter) this.adapterLazy.getValue();
        // The OwnerAction is handed the title view along with this sheet and code 3.
        OwnerAction fileHelper = new OwnerAction(this, 3, textView);
        adapter2.onDataChanged = fileHelper;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Height is fixed at 324 dp converted to pixels through the content view, the same as in
        // TtsBottomSheet.
        setHeight(DpiExtKt.dpToPx(this.contentView, 324));
        setFocusable(true);
        setOutsideTouchable(false);
        setAnimationStyle(R.style.bottom_sheet_anim);
    }
}
