/*
 * Caches the name label, play button and upload button of one local file row. LocalFileAdapter and
 * its click listeners can then reach them without repeated lookups.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lktop.R;

import androidx.recyclerview.widget.RecyclerView;

public final class LocalFileHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;
    public final ImageView playButton;
    public final ImageView uploadButton;

    /**
     * Each lookup is null-checked and cast, so the layout must contain all three ids with these
     * widget types or construction throws.
     */
    public LocalFileHolder(View view) {
        super(view);
        View nameView = view.findViewById(R.id.v2_local_files_item_name);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nameView, "findViewById(...)");
        this.nameText = (TextView) nameView;
        View playView = view.findViewById(R.id.v2_local_files_item_play);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(playView, "findViewById(...)");
        this.playButton = (ImageView) playView;
        View uploadView = view.findViewById(R.id.v2_local_files_item_upload);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uploadView, "findViewById(...)");
        this.uploadButton = (ImageView) uploadView;
    }
}
