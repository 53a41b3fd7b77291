package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garveria.czi.common.ext.SvgExtKt;
import com.lktop.R;

import app.localmusic.upload.UploadRequest;
import app.ui.dialog.ClickHandler;
import j1.g0_2;
import j1.h1_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Lists local file names, each paired with its index in the original list.
 */
public final class LocalFileAdapter extends g0_2 {
    public final List files;
    public UploadRequest listener;
    /**
     * -1 means no row is playing.
     */
    public int playingPos;
    public final ArrayList entries;

    /**
     * Every element of files must be a String, or the cast in the loop throws ClassCastException.
     */
    public LocalFileAdapter(ArrayList files) {
        this.files = files;
        this.playingPos = -1;
        this.entries = new ArrayList();

        int index = 0;

        Iterator iterator = files.iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            int next = index + 1;
            // The index turns negative only after wrapping past Integer.MAX_VALUE items. The loop
            // then throws instead of storing a bad index.
            if (index < 0) {
                u7.r_2.H();
                throw null;
            }

            String name = (String) item;
            // Entries are added in order, so each entry's stored index equals its position. That
            // is why g() can compare position with playingPos.
            this.entries.add(new x8.d_2(Integer.valueOf(index), name));
            index = next;
        }


    }

    @Override
    public int a() {
        return this.entries.size();
    }

    @Override
    public h1_2 h(RecyclerView parent, int viewType) {
        u7.a_2.i(parent, "parent");
        final View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.v2_local_files_item, parent, false);

        u7.a_2.f(itemView);
        return new LocalFileHolder(itemView);
    }

    @Override
    public void g(h1_2 holder, int position) {
        final LocalFileHolder ui = (LocalFileHolder) holder;
        final CharSequence text = (CharSequence) ((x8.d_2) this.entries.get(position)).b;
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
}
