/*
 * Toggles playback for a local file row. Tapping a row that is not playing clears any other
 * playing row, stores this file's index in playingPos, shows the playing icon and asks the
 * fragment's view model to play the file. Tapping the playing row clears playingPos, stops the
 * player and restores the idle icon.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.garveria.czi.common.entity.LocalMusicInfo;
import com.garveria.czi.common.ext.ToastExtKt;
import com.garveria.czi.dev.main.fragment.LocalMusicFragment;

import app.localmusic.upload.FragmentDispatchAction;
import app.localmusic.upload.UploadRequest;

public final class MusicPlayClickListener implements View.OnClickListener {
    public final LocalFileAdapter adapter;
    public final LocalFileHolder holder;
    /**
     * LocalFileAdapter passes its playing-state icon here and its idle icon as pauseDrawable.
     */
    public final Drawable playDrawable;
    public final Drawable pauseDrawable;

    public MusicPlayClickListener(LocalFileAdapter adapter, LocalFileHolder holder, Drawable playDrawable, Drawable pauseDrawable) {
        this.adapter = adapter;
        this.holder = holder;
        this.playDrawable = playDrawable;
        this.pauseDrawable = pauseDrawable;
    }

    @Override
    public void onClick(View view) {
        LocalFileAdapter adapter = this.adapter;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "this$0");
        final LocalFileHolder holder = this.holder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$holder");
        // playingPos holds an index into the full file list, taken from the entry's first value
        // rather than the row position, so the comparison needs this lookup.
        if (adapter.playingPos != ((Number) ((kotlin.Pair) adapter.entries.get(holder.getBindingAdapterPosition())).getFirst()).intValue()) {
            if (adapter.playingPos != -1) {
                adapter.playingPos = -1;
                int size = adapter.entries.size();
                // Every row is asked to rebind so the row that was playing can redraw its icon.
                adapter.notifyItemRangeChanged(0, size);
            }

            adapter.playingPos = ((Number) ((kotlin.Pair) adapter.entries.get(holder.getBindingAdapterPosition())).getFirst()).intValue();
            holder.playButton.setImageDrawable(this.playDrawable);
            UploadRequest request = adapter.listener;
            if (request != null) {
                final int playIndex = adapter.playingPos;
                LocalMusicFragment fragment = request.fragment;

                try {
                    // The same index picks the entry in request.files, so that list must be in the
                    // same order as the adapter's file names.
                    fragment.getViewModel().playAudio(((LocalMusicInfo) request.files.get(playIndex)).getUri(), new FragmentDispatchAction(fragment, 1));
                } catch (Exception e) {
                    LocalFileAdapter fragmentAdapter = fragment.adapter;
                    if (fragmentAdapter != null) {
                        fragmentAdapter.playingPos = -1;
                        int size = fragmentAdapter.entries.size();
                        fragmentAdapter.notifyItemRangeChanged(0, size);
                    }

                    ToastExtKt.showShortToast(fragment, "文件损坏");
                }
            }
        } else {
            adapter.playingPos = -1;
            UploadRequest request = adapter.listener;
            if (request != null) {
                final int stopIndex = ((Number) ((kotlin.Pair) adapter.entries.get(holder.getBindingAdapterPosition())).getFirst()).intValue();
                LocalMusicFragment fragment = request.fragment;
                fragment.getViewModel().stopPlayer();
            }

            holder.playButton.setImageDrawable(this.pauseDrawable);
        }

    }
}
