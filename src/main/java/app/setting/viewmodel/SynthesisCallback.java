/*
 * Pairs a WAV output path with the continuation waiting on synthesis: success is delivered by the
 * job that converts the last chunk, which reads both fields, while onError resumes the caller from
 * here.
 */
package app.setting.viewmodel;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

/**
 * A TTS request in flight (SpeechViewModel.synthesize): the WAV path the synthesized PCM goes to
 * and the caller waiting for it; onError resumes the caller with the SDK's error code.
 */
public final class SynthesisCallback {
    public final String outputPath;
    public final Continuation continuation;

    public SynthesisCallback(String outputPath, Continuation continuation) {
        this.outputPath = outputPath;
        this.continuation = continuation;
    }

    public void onError(int code) {
        continuation.resumeWith(ResultKt.createFailure(new RuntimeException("tts error " + code)));
    }
}
