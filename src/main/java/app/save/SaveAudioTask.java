/*
 * Turns the success or failure of a PCM-to-WAV conversion into an effect chosen by kind. owner and
 * value are untyped and cast per kind, so each constructor call must pass the types its kind
 * expects.
 */
package app.save;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.audio.RecordCallback;

import java.io.File;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

/**
 * What follows AudioFileConverter.pcmToWav (its callback runs on the io dispatcher). kind 0: a
 * recording saved under a name (owner is the RecordFragment): a toast on the main thread. kind 1:
 * the TTS WAV is ready (owner is its path): resumes the waiting synthesis with that file or the
 * error. kind 2: the recording's WAV next to audioPath is written (owner is the SpeechViewModel).
 */
public final class SaveAudioTask implements RecordCallback {
    public final Object owner;
    public final int kind;
    public final Object value;

    public SaveAudioTask(Object owner, int kind, Object value) {
        this.owner = owner;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void onSuccess() {
        switch (kind) {
            case 0:
                toast("保存成功");
                return;
            // Resuming with the File as a bare value completes the suspended caller successfully;
            // owner is the WAV path the converter wrote.
            case 1:
                ((Continuation) value).resumeWith(new File((String) owner));
                return;
            default:
        }
    }

    @Override
    public void onFailure(String error) {
        switch (kind) {
            case 0:
                toast("保存失败");
                return;
            // createFailure wraps the exception, so the resumed caller sees it thrown with the
            // converter's error text in the message.
            case 1:
                ((Continuation) value).resumeWith(ResultKt.createFailure(new RuntimeException("pcmToWav failure " + error)));
                return;
            default:
        }
    }

    private void toast(String text) {
        Fragment fragment = (Fragment) owner;
        // The context check runs inside the posted task, so a fragment detached between posting
        // and running shows no toast.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fragment.getContext() != null) Toast.makeText(fragment.getContext(), text, Toast.LENGTH_SHORT).show();
        });
    }
}
