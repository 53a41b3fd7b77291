/*
 * Holds the views of the text-to-speech page. These are an EditText with a word-count TextView,
 * three LinearLayout option groups, a TtsPauseView, a play ConstraintLayout with its icon and
 * label, and clean-up and save ImageViews. The constructor sets every field once.
 */
package app.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garveria.czi.dev.main.view.TtsPauseView;

/** View binding of fragment_tts (TtsFragment binds it in inflateBinding). */
public final class TtsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView playIcon;
    public final TextView playTxt;
    public final LinearLayout ttsRecord;
    public final LinearLayout ttsSpeaker;
    public final LinearLayout ttsSpeed;
    public final ImageView v2TtsCleanUp;
    public final EditText v2TtsEdt;
    /**
     * Kept with its own type TtsPauseView, so callers can use its methods without a cast.
     */
    public final TtsPauseView v2TtsPause;
    public final ConstraintLayout v2TtsPlayBtn;
    public final ImageView v2TtsSave;
    public final TextView v2TtsWordsCount;

    /**
     * Twelve arguments are stored in order with no checks. The three LinearLayouts and the three
     * ImageViews share types, so a swap among them compiles but misassigns views.
     */
    public TtsBinding(ConstraintLayout rootView, ImageView playIcon, TextView playTxt, LinearLayout ttsRecord,
            LinearLayout ttsSpeaker, LinearLayout ttsSpeed, ImageView v2TtsCleanUp, EditText v2TtsEdt, TtsPauseView v2TtsPause,
            ConstraintLayout v2TtsPlayBtn, ImageView v2TtsSave, TextView v2TtsWordsCount) {
        this.rootView = rootView;
        this.playIcon = playIcon;
        this.playTxt = playTxt;
        this.ttsRecord = ttsRecord;
        this.ttsSpeaker = ttsSpeaker;
        this.ttsSpeed = ttsSpeed;
        this.v2TtsCleanUp = v2TtsCleanUp;
        this.v2TtsEdt = v2TtsEdt;
        this.v2TtsPause = v2TtsPause;
        this.v2TtsPlayBtn = v2TtsPlayBtn;
        this.v2TtsSave = v2TtsSave;
        this.v2TtsWordsCount = v2TtsWordsCount;
    }

    /**
     * Returns the top ConstraintLayout, which is a separate view from the v2TtsPlayBtn
     * ConstraintLayout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
