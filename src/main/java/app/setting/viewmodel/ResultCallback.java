/*
 * Adapts the converter's success and failure callbacks to a suspended caller; exactly one of the
 * two methods may resume the continuation, since resuming twice throws.
 */
package app.setting.viewmodel;

import app.audio.RecordCallback;

import java.io.File;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

/**
 * End of an FFmpeg run (resampleAudio, compressToMp3): resumes the waiting caller with the output
 * file, or with the failure.
 */
public final class ResultCallback implements RecordCallback {
    public final Continuation continuation;
    public final File output;

    public ResultCallback(Continuation continuation, File output) {
        this.continuation = continuation;
        this.output = output;
    }

    /**
     * Takes the same fields with the arguments swapped, for callers that pass the file first.
     */
    public ResultCallback(File output, Continuation continuation) {
        this(continuation, output);
    }

    @Override
    public void onSuccess() {
        // The File goes in as a bare value, which Kotlin's Result treats as success.
        continuation.resumeWith(output);
    }

    @Override
    public void onFailure(String error) {
        continuation.resumeWith(ResultKt.createFailure(new RuntimeException("ffmpeg failure " + error)));
    }
}
