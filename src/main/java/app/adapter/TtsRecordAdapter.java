/*
 * Lists TTS records, showing each TtsRecordEntity's content and time, and wires each row's delete
 * icon and text to RecordClickListener. That listener mutates recordList and calls the three
 * callback fields, so the adapter and listener share this state. Every callback is optional and
 * skipped when null.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garveria.czi.common.entity.TtsRecordEntity;
import com.lktop.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TtsRecordAdapter extends RecyclerView.Adapter<TtsRecordHolder> {
    public Function0 onEmpty;
    public Function0 onDataChanged;
    public Function1 onRecordClick;
    /**
     * This is the caller's list, kept as given. RecordClickListener removes entries from it
     * directly, so the caller sees the deletions too.
     */
    public final List recordList;

    public TtsRecordAdapter(List recordListInput) {
        Intrinsics.checkNotNullParameter(recordListInput, "recordList");
        this.recordList = recordListInput;
    }

    @Override
    public int getItemCount() {
        return this.recordList.size();
    }

    @Override
    public void onBindViewHolder(TtsRecordHolder ttsRecordHolder, int position) {
        ttsRecordHolder.valueView.setText(((TtsRecordEntity) this.recordList.get(position)).getContent());
        ttsRecordHolder.timeView.setText(((TtsRecordEntity) this.recordList.get(position)).getTime());
        // Both listeners are rebuilt on each bind. Action 0 is the delete path, and 1 falls
        // through to the default branch of RecordClickListener's switch.
        RecordClickListener deleteClickListener = new RecordClickListener(this, ttsRecordHolder, 0);
        ttsRecordHolder.deleteView.setOnClickListener(deleteClickListener);
        RecordClickListener valueClickListener = new RecordClickListener(this, ttsRecordHolder, 1);
        ttsRecordHolder.valueView.setOnClickListener(valueClickListener);
    }

    @Override
    public TtsRecordHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.v2_tts_bottom_record_item, recyclerView, false);
        Intrinsics.checkNotNull(inflate);
        return new TtsRecordHolder(inflate);
    }
}
