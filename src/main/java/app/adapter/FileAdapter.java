/*
 * RecyclerView adapter for the list of file names, showing each row's 1-based number, the name, a
 * play or pause icon and a hidden more panel. Each bind wires the row's controls to
 * FileActionListener with actions 0 to 4, and wires the name, number and close panel to
 * PanelClickListener. Shared state lives in public fields that the listeners read and change:
 * files, playingIndex, panelWidth, openPanel and actionHandler.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.localmusic.upload.FragmentBundle;
import app.theme.ThemeColors;

import com.lktop.R;

import app.util.AppLogger;
import kotlin.jvm.internal.Intrinsics;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class FileAdapter extends RecyclerView.Adapter<FileViewHolder> {
    /**
     * Set from outside; while it is null, file actions 0 to 3 in FileActionListener skip their
     * work.
     */
    public FragmentBundle actionHandler;
    /**
     * Holds the names in display order. The constructor keeps the given list itself, and
     * FileActionListener removes and inserts in it directly.
     */
    public final List files;
    /**
     * Same value as RecyclerView.NO_POSITION, the position reported by a holder that is not bound.
     */
    public final int noPosition = -1;
    /**
     * The more panel expanded last, or null before any expand; it lets only one panel stay open at
     * a time.
     */
    public LinearLayout openPanel;
    /**
     * -1 means not yet measured; the first bind replaces it with the panel's measured width.
     */
    public int panelWidth = -1;
    /**
     * Position whose icon shows pause; updatePlayingIndex accepts -1 for no row.
     */
    public int playingIndex;

    public FileAdapter(int playingIndex, ArrayList files) {
        this.files = files;
        this.playingIndex = playingIndex;
    }

    @Override
    public final int getItemCount() {
        return this.files.size();
    }

    @Override
    public final void onBindViewHolder(FileViewHolder fileViewHolder, int position) {
        AppLogger.log("Acme", "onBindViewHolder currentPlayIndex = " + this.playingIndex + ", position = " + position);
        int playing = this.playingIndex;
        ImageView imageView = fileViewHolder.playIcon;
        // With playingIndex 2, row 2 gets the tinted pause icon and every other bound row gets the
        // play icon.
        if (playing == position) {
            imageView.setImageResource(R.drawable.ic_pause);
            imageView.getDrawable().setTint(ThemeColors.colorPrimary);
            this.playingIndex = fileViewHolder.getBindingAdapterPosition();
        } else {
            imageView.setImageResource(R.drawable.ic_play);
        }
        if (this.panelWidth == -1) {
            LinearLayout linearLayout = fileViewHolder.morePanel;
            // UNSPECIFIED specs let the panel report the width its content wants, whatever the
            // parent's size.
            linearLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            this.panelWidth = linearLayout.getMeasuredWidth();
        }
        // Recycled rows may still show an open panel, so it is hidden on rebind unless holder.getBindingAdapterPosition()
        // equals noPosition.
        if (fileViewHolder.getBindingAdapterPosition() != this.noPosition) {
            fileViewHolder.morePanel.setVisibility(View.GONE);
        }
        // Position 0 shows "1" and position 9 shows "10".
        String format = String.format(Locale.CHINA, "%d", Arrays.copyOf(new Object[]{Integer.valueOf(position + 1)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        TextView numberView = fileViewHolder.numberText;
        numberView.setText(format);
        TextView nameView = fileViewHolder.nameText;
        nameView.setText((CharSequence) this.files.get(position));
        // Each setOnClickListener replaces the listener left on a recycled holder by an earlier
        // bind.
        FileActionListener topListener = new FileActionListener(this, fileViewHolder, 0);
        fileViewHolder.topLayout.setOnClickListener(topListener);
        FileActionListener editListener = new FileActionListener(this, fileViewHolder, 1);
        fileViewHolder.editLayout.setOnClickListener(editListener);
        FileActionListener deleteListener = new FileActionListener(this, fileViewHolder, 2);
        fileViewHolder.deleteLayout.setOnClickListener(deleteListener);
        FileActionListener playListener = new FileActionListener(this, fileViewHolder, 3);
        imageView.setOnClickListener(playListener);
        FileActionListener moreListener = new FileActionListener(this, fileViewHolder, 4);
        fileViewHolder.moreIcon.setOnClickListener(moreListener);
        PanelClickListener nameListener = new PanelClickListener(fileViewHolder, 0);
        nameView.setOnClickListener(nameListener);
        PanelClickListener numberListener = new PanelClickListener(fileViewHolder, 1);
        numberView.setOnClickListener(numberListener);
        PanelClickListener closeListener = new PanelClickListener(fileViewHolder, 2);
        fileViewHolder.closePanel.setOnClickListener(closeListener);
    }

    @Override
    public final FileViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // the layout params.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.v2_dev_files_item, recyclerView, false);
        Intrinsics.checkNotNull(inflate);
        return new FileViewHolder(inflate);
    }

    /**
     * Passing -1 clears the playing row; in that case only the old index is passed to notifyItemChanged.
     */
    public final void updatePlayingIndex(int index) {
        // Example: with playingIndex 2 and index 5, rows 2 and 5 are rebound and only row 5 then
        // shows pause.
        int previous = this.playingIndex;
        this.playingIndex = index;
        notifyItemChanged(previous);
        if (index != -1) {
            notifyItemChanged(this.playingIndex);
        }
    }
}
