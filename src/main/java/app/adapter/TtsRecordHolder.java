/*
 * Caches the text, time and delete views of one record row for TtsRecordAdapter, looking each up
 * once when the holder is created. Every lookup is checked, so a layout missing
 * tts_record_item_value, tts_record_item_delete or time_tv fails at creation rather than at bind
 * time.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lktop.R;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class TtsRecordHolder extends RecyclerView.ViewHolder {
    public final ImageView deleteView;
    public final TextView timeView;
    public final TextView valueView;

    public TtsRecordHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.tts_record_item_value);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.valueView = (TextView) findViewById;

        View findViewById2 = view.findViewById(R.id.tts_record_item_delete);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.deleteView = (ImageView) findViewById2;

        View findViewById3 = view.findViewById(R.id.time_tv);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.timeView = (TextView) findViewById3;
    }
}
