/*
 * Bridges MediaPlayer's completion event to a Kotlin callback: each time the player reports the
 * end of playback, callback runs once.
 */
package app.setting.viewmodel;

import android.media.MediaPlayer;

import kotlin.jvm.functions.Function0;

/**
 * End of a MediaPlayer playback started by the view model (kind 1, a local music preview) or by
 * the record page's listen button (kind 0): hands on to the caller's callback.
 */
public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final SpeechViewModel viewModel;
    public final Function0 callback;
    public final int kind;

    public PlaybackCompletionListener(SpeechViewModel viewModel, Function0 callback, int kind) {
        this.viewModel = viewModel;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // callback must be non-null; a null one fails here when playback ends.
        callback.invoke();
    }
}
