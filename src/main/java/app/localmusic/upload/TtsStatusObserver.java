/*
 * Reacts to TTS status bytes for the text-to-speech screen, with two roles sharing one class. Kind
 * 0 mirrors device status into SpeechViewModel: end codes clear the duration and megaphone flags,
 * the start code sets them and selects mode 0, and nothing is tracked unless mode 0 is selected.
 * Kind 1 answers the fragment's play request. It cancels the timeout job, then does one of three
 * things: resets the button, posts 255 to sendProgressLive on a non-zero status, or, on status 0,
 * shows the playing state and feeds -15 into playStatusLive, which a kind 0 observer treats as a
 * start.
 */
package app.localmusic.upload;

import app.databinding.TtsBinding;
import app.setting.viewmodel.SpeechViewModel;
import app.util.AppLogger;
import kotlin.Unit;
import kotlinx.coroutines.Job;

/**
 * The constructor argument order alone picks the role: (TtsFragment, SpeechViewModel) sets kind 1,
 * and the reverse order sets kind 0.
 */
public final class TtsStatusObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final TtsFragment fragment;
    public final SpeechViewModel viewModel;

    public TtsStatusObserver(TtsFragment ttsFragment, SpeechViewModel speechViewModel) {
        super(1);
        this.kind = 1;
        this.fragment = ttsFragment;
        this.viewModel = speechViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both cases do the same thing because handleStatus switches on kind itself; the argument
        // must be a Byte or null, and anything else throws ClassCastException.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                handleStatus((Byte) obj);
                return unit;
            default:
                handleStatus((Byte) obj);
                return unit;
        }
    }

    public final void handleStatus(Byte b) {
        switch (this.kind) {
            case 0: {
                SpeechViewModel speechViewModel = this.viewModel;
                AppLogger.log("Zephyr", "selectModeIndexLD = " + speechViewModel.playModeIndexLive.getValue());
                // A null selection, before any mode is chosen, takes the reset branch just like
                // any non-zero index.
                Integer selected = (Integer) speechViewModel.playModeIndexLive.getValue();
                TtsFragment ttsFragment = this.fragment;
                // Playback is tracked only while TTS (index 0) is the selected mode; otherwise the
                // fragment is reset to state 0.
                if (selected == null || selected.intValue() != 0) {
                    ttsFragment.updatePlayButton(0);
                } else {
                    // Example with mode 0 selected: status -13 resets the button and sets
                    // durationLiveData and megaphoneOnLive to false; -15 sets both to true and
                    // selects index 0; 5 or null returns at once.
                    Boolean playing;
                    // -16, -13 and -14 end the playback, -15 starts it
                    if (b != null && b.byteValue() == -16 || b != null && b.byteValue() == -13
                            || b != null && b.byteValue() == -14) {
                        ttsFragment.updatePlayButton(0);
                        playing = Boolean.FALSE;
                        // setValue, unlike postValue, must run on the main thread, so this
                        // observer has to be invoked there.
                        speechViewModel.durationLiveData.setValue(playing);
                    } else {
                        if (b == null || b.byteValue() != -15) {
                            return;
                        }
                        playing = Boolean.TRUE;
                        speechViewModel.durationLiveData.setValue(playing);
                        // Starting playback also writes mode index 0 back to playModeIndexLive.
                        speechViewModel.playModeIndexLive.setValue(0);
                    }
                    // Both branches mirror the flag into megaphoneOnLive. Any other status has
                    // already returned and leaves all three values untouched.
                    speechViewModel.megaphoneOnLive.setValue(playing);
                }
                return;
            }
            default: {
                // The status answers the pending request, so the request timeout is cancelled
                // first, whatever the status turns out to be.
                Job job = this.fragment.timeoutJob;
                if (job != null) {
                    job.cancel(null);
                }
                TtsFragment ttsFragment = this.fragment;
                // Without a pending play request, the status only resets the UI to state 0.
                if (!ttsFragment.isPlaying) {
                    ttsFragment.updatePlayButton(0);
                } else if (b == null || b.byteValue() != 0) {
                    // A null or non-zero status counts as failure: 255 goes to sendProgressLive
                    // through postValue, and isPlaying stays set.
                    this.fragment.getViewModel().sendProgressLive.postValue(255);
                } else {
                    TtsFragment ttsFragment2 = this.fragment;
                    TtsBinding viewBinding = ttsFragment2.binding;
                    // With no view binding, the success is dropped: the button, the text and the
                    // LiveData values are all left unchanged.
                    if (viewBinding != null) {
                        SpeechViewModel speechViewModel2 = this.viewModel;
                        ttsFragment2.cacheFile = null;
                        ttsFragment2.updatePlayButton(2);
                        String content = viewBinding.v2TtsEdt.getText().toString();
                        // The preview keeps the first 5 characters plus "...", e.g. "abcdefg"
                        // becomes "abcde...". Text of 5 or fewer characters is kept whole.
                        if (content.length() > 5) {
                            String substring = content.substring(0, 5);
                            content = substring.concat("...");
                        }
                        speechViewModel2.text = content;
                        // -15 is the status that kind 0 treats as playback start.
                        speechViewModel2.playModeIndexLive.setValue(0); // TTS is the playing mode, as on the replay path
                        speechViewModel2.playStatusLive.setValue((byte) -15);
                        // isPlaying is cleared only when the binding exists.
                        ttsFragment2.isPlaying = false;
                    }
                }
                return;
            }
        }
    }

    /**
     * Takes the same fields as the other constructor and differs only in kind, so both roles need
     * the fragment and the view model.
     */
    public TtsStatusObserver(SpeechViewModel speechViewModel, TtsFragment ttsFragment) {
        super(1);
        this.kind = 0;
        this.viewModel = speechViewModel;
        this.fragment = ttsFragment;
    }
}
