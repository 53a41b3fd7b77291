/*
 * Holds typed references to the views of the recording screen. Callers reach each view through a
 * field instead of looking it up by id. The constructor is the only code that fills the fields.
 * Every field is final, so the set of views stays fixed for as long as the binding lives. getRoot
 * returns the top ConstraintLayout that holds the page.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belbefen.ui.view.RecordVisibleView;
import com.belbefen.ui.viewgroup.CornersConstraintLayout;

/**
 * View binding of fragment_v2_record (RecordFragment binds it in inflateBinding). The fields keep the
 * names the record page's code uses: resetLayout = reset, recordLayout = v2_record_btn, listenLayout =
 * v2_record_listen, playLayout = v2_record_play, saveIcon = v2_record_save, splitLine =
 * v2_record_split_line, durationText = v2_record_time, uploadIcon = v2_record_upload, visualizer =
 * v2_record_waveform, recordButton = record_icon, playText = play_txt.
 */
public final class RecordBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView listenIcon;
    public final ImageView playIcon;
    public final TextView playText;
    public final ImageView recordButton;
    public final CornersConstraintLayout resetLayout;
    public final CornersConstraintLayout recordLayout;
    public final CornersConstraintLayout listenLayout;
    public final CornersConstraintLayout playLayout;
    public final ImageView saveIcon;
    public final View splitLine;
    public final TextView durationText;
    public final ImageView uploadIcon;
    /**
     * Declared with its own view type rather than plain View, so callers can use that type's
     * methods on it without a cast.
     */
    public final RecordVisibleView visualizer;

    /**
     * Parameters come in the same order as the fields. Each argument is stored exactly as given,
     * with no null check, so a null argument becomes a null field.
     */
    public RecordBinding(ConstraintLayout rootView, ImageView listenIcon, ImageView playIcon, TextView playText,
            ImageView recordButton, CornersConstraintLayout resetLayout, CornersConstraintLayout recordLayout,
            CornersConstraintLayout listenLayout, CornersConstraintLayout playLayout, ImageView saveIcon, View splitLine,
            TextView durationText, ImageView uploadIcon, RecordVisibleView visualizer) {
        this.rootView = rootView;
        this.listenIcon = listenIcon;
        this.playIcon = playIcon;
        this.playText = playText;
        this.recordButton = recordButton;
        this.resetLayout = resetLayout;
        this.recordLayout = recordLayout;
        this.listenLayout = listenLayout;
        this.playLayout = playLayout;
        this.saveIcon = saveIcon;
        this.splitLine = splitLine;
        this.durationText = durationText;
        this.uploadIcon = uploadIcon;
        this.visualizer = visualizer;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
     * constraint-layout methods on the root without casting.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
