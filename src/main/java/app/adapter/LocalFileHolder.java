package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lktop.R;

import j1.h1_2;

/**
 * Views of one local file row. The inflated layout must contain all three ids, or the casts below
 * fail.
 */
public final class LocalFileHolder extends h1_2 {
    public final TextView nameText;
    public final ImageView playButton;
    public final ImageView uploadButton;

    public LocalFileHolder(View view) {
        super(view);
        View nameView = view.findViewById(R.id.v2_local_files_item_name);
        u7.a_2.h(nameView, "findViewById(...)");
        this.nameText = (TextView) nameView;
        View playView = view.findViewById(R.id.v2_local_files_item_play);
        u7.a_2.h(playView, "findViewById(...)");
        this.playButton = (ImageView) playView;
        View uploadView = view.findViewById(R.id.v2_local_files_item_upload);
        u7.a_2.h(uploadView, "findViewById(...)");
        this.uploadButton = (ImageView) uploadView;
    }
}
