package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garveria.czi.common.ext.SvgExtKt;
import com.lktop.R;

import app.localmusic.upload.UploadRequest;
import app.ui.dialog.ClickHandler;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Lists local file names, each paired with its index in the original list.
 */
public final class LocalFileAdapter extends RecyclerView.Adapter<LocalFileHolder> {
    public final List files;
    public UploadRequest listener;
    /**
     * -1 means no row is playing.
     */
    public int playingPos;
    public final ArrayList entries;
    /** The same lists under the names the search (FormTextWatcher 1) uses: filtered = entries, names = files. */
    public final ArrayList filtered;
    public final List names;
    /** The count line the search updates, when the screen set one. */
    public app.localmusic.CountHolder countHolder;

    /**
     * Every element of files must be a String, or the cast in the loop throws ClassCastException.
     */
    public LocalFileAdapter(List files) {
        this.files = files;
        this.playingPos = -1;
        this.entries = new ArrayList();
        this.filtered = this.entries;
        this.names = files;

        int index = 0;

        Iterator iterator = files.iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            int next = index + 1;
            // The index turns negative only after wrapping past Integer.MAX_VALUE items. The loop
            // then throws instead of storing a bad index.
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }

            String name = (String) item;
            // Entries are added in order, so each entry's stored index equals its position. That
            // is why onBindViewHolder() can compare position with playingPos.
            this.entries.add(new Pair(Integer.valueOf(index), name));
            index = next;
        }


    }

    @Override
    public int getItemCount() {
        return this.entries.size();
    }

    @Override
    public LocalFileHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.v2_local_files_item, parent, false);

        Intrinsics.checkNotNull(itemView);
        return new LocalFileHolder(itemView);
    }

    @Override
    public void onBindViewHolder(LocalFileHolder ui, int position) {
        final CharSequence text = (CharSequence) ((Pair) this.entries.get(position)).getSecond();
        ui.nameText.setText(text);
        // Both icons are rebuilt on every bind: the play icon in grey, and the suspend icon in
        // blue for the row that is playing.
        Drawable defaultPlayDrawable = SvgExtKt.changeSvgColor(
                ui.playButton, R.drawable.panel_icon_play,
                "#FF9B9B9B");

        Drawable playingDrawable = SvgExtKt.changeSvgColor(
                ui.playButton, R.drawable.panel_icon_suspend,
                "#FF1677FF");
        ui.playButton.setImageDrawable(this.playingPos == position ? playingDrawable : defaultPlayDrawable);
        MusicPlayClickListener onClickListener = new MusicPlayClickListener(this, ui, playingDrawable, defaultPlayDrawable);
        ui.playButton.setOnClickListener(onClickListener);

        ui.uploadButton.setOnClickListener(new ClickHandler(this, 3, ui));
    }

    /** The search box: shows the names that contain text (all of them for ""), each keeping its index in files. */
    public final void filter(String text) {
        this.entries.clear();
        for (int i = 0; i < this.files.size(); i++) {
            String name = (String) this.files.get(i);
            if (name.contains(text)) this.entries.add(new Pair(Integer.valueOf(i), name));
        }
        notifyDataSetChanged();
    }

    /** Redraws the rows (after the search refilled entries). */
    public final void refresh() {
        notifyDataSetChanged();
    }
}
