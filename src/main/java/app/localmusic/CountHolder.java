/*
 * Wraps the local music binding's count TextView in a nested Views object, taken once in the
 * constructor, so callers reach it as views.countText.
 */
package app.localmusic;

import app.databinding.FragmentLocalMusicBinding;

/** The local music screen's views whose count line the search updates ("(共n首)"). */
public final class CountHolder {
    public final Views views;

    public CountHolder(FragmentLocalMusicBinding binding) {
        this.views = new Views(binding.localUploadCount);
    }

    /** The count line. */
    public static final class Views {
        public final android.widget.TextView countText;

        Views(android.widget.TextView countText) {
            this.countText = countText;
        }
    }
}
