package app.adapter;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garveria.czi.common.entity.TtsRecordEntity;
import com.lktop.R;

import recycler.RecyclerAdapter;
import recycler.RecyclerHolder;

import java.util.List;

import functions.ByteCallback;
import functions.Callback;
import runtime.Intrinsics;

/**
 * Deletions remove items from recordList itself, so the list passed in by the caller shrinks as
 * well.
 */
public final class TtsRecordAdapter extends RecyclerAdapter {
    /**
     * All three callbacks are optional. Left null, the matching event is simply not reported.
     */
    public Callback onEmpty;
    public Callback onDataChanged;
    public ByteCallback onRecordClick;
    public final List recordList;

    public TtsRecordAdapter(List recordListInput) {
        Intrinsics.checkNotNullParameter(recordListInput, "recordList");
        this.recordList = recordListInput;
    }

    @Override// recycler.RecyclerAdapter
    public int getItemCount() {
        return this.recordList.size();
    }

    @Override// recycler.RecyclerAdapter
    public void onBindViewHolder(RecyclerHolder holder, int position) {
        TtsRecordHolder ttsRecordHolder = (TtsRecordHolder) holder;
        ttsRecordHolder.valueView.setText(((TtsRecordEntity) this.recordList.get(position)).getContent());
        ttsRecordHolder.timeView.setText(((TtsRecordEntity) this.recordList.get(position)).getTime());
        // New listeners are attached on every bind. Each reads the holder's position only when
        // clicked, so they stay correct after rows above them are removed.
        RecordClickListener deleteClickListener = new RecordClickListener(this, ttsRecordHolder, 0);
        ttsRecordHolder.deleteView.setOnClickListener(deleteClickListener);
        RecordClickListener valueClickListener = new RecordClickListener(this, ttsRecordHolder, 1);
        ttsRecordHolder.valueView.setOnClickListener(valueClickListener);
    }

    @Override// recycler.RecyclerAdapter
    public RecyclerHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.v2_tts_bottom_record_item, recyclerView, false);
        Intrinsics.checkNotNull(inflate);
        return new TtsRecordHolder(inflate);
    }
}
