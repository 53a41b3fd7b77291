/*
 * Handles taps on a TTS record row. Action 0 deletes the holder's record from the adapter's shared
 * recordList, then fires the adapter's onEmpty and onDataChanged callbacks. Any other action hands
 * the row's displayed text to onRecordClick. Every callback is skipped when null.
 */
package app.adapter;

import android.view.View;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RecordClickListener implements View.OnClickListener {
    public final TtsRecordAdapter adapter;
    public final TtsRecordHolder holder;
    // 0: delete the record, otherwise: pass the record's text on
    public final int action;

    public RecordClickListener(TtsRecordAdapter adapter, TtsRecordHolder holder, int action) {
        this.action = action;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        TtsRecordHolder holder = this.holder;
        TtsRecordAdapter ttsRecordAdapter = this.adapter;

        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(ttsRecordAdapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                List list = ttsRecordAdapter.recordList;
                int size = list.size();
                int position = holder.getAdapterPosition();
                // getAdapterPosition returns -1 when the row no longer matches current data, for
                // example on a second tap before the removal settles; the bounds check turns that
                // into a no-op. With 3 records, tapping row 2 removes index 2 and fires only
                // onDataChanged. With 1 record the list empties, so onEmpty runs before
                // onDataChanged.
                if (position >= 0 && position < size) {
                    list.remove(holder.getAdapterPosition());
                    // The position is read again after list.remove and is still the same, because
                    // RecyclerView learns of the removal only through this notify call.
                    ttsRecordAdapter.notifyItemRemoved(holder.getAdapterPosition());
                    if (list.isEmpty()) {
                        Function0 onEmpty = ttsRecordAdapter.onEmpty;
                        if (onEmpty != null) {
                            onEmpty.invoke();
                        }
                    }
                    Function0 onDataChanged = ttsRecordAdapter.onDataChanged;
                    if (onDataChanged != null) {
                        onDataChanged.invoke();
                        return;
                    }
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(ttsRecordAdapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Function1 onRecordClick = ttsRecordAdapter.onRecordClick;
                if (onRecordClick != null) {
                    // Sends the text currently shown in valueView, which onBindViewHolder set from
                    // the record's content.
                    onRecordClick.invoke(holder.valueView.getText().toString());
                    return;
                }
                return;
        }
    }
}
