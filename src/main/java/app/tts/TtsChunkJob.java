/*
 * Handles one chunk of synthesized audio inside a coroutine. The chunk's bytes are appended to the
 * session's PCM file, and when status marks the end, the file is sent to the WAV converter and the
 * engine is stopped. The file grows in the order the jobs run.
 */
package app.tts;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.io.FilesKt;
import com.iflytek.sparkchain.core.tts.TTS;

import kotlin.jvm.functions.Function2;

import app.save.SaveAudioTask;

import java.io.File;

import kotlinx.coroutines.CoroutineScope;

import app.audio.AudioFileConverter;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.setting.viewmodel.SynthesisCallback;


/**
 * A coroutine block of the launch form, taking a scope and a continuation, whose body completes
 * without suspending.
 */
public final class TtsChunkJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TtsSession session;
    /**
     * Raw PCM bytes of this chunk; of the possible status values, only 2 is treated specially.
     */
    public final byte[] audio;
    public final int status;

    public TtsChunkJob(TtsSession session, byte[] audio, int status, Continuation continuation) {
        // Arity 2 matches invoke, which takes the scope and the continuation.
        super(2, continuation);
        this.session = session;
        this.audio = audio;
        this.status = status;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each new job reuses the same session, audio and status; the audio array is shared, not
        // copied.
        return new TtsChunkJob(session, audio, status, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 is cast to CoroutineScope only to select the overload; create ignores it.
        return ((TtsChunkJob) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed start result is rethrown before the file is touched.
        kotlin.ResultKt.throwOnFailure(result);
        TtsSession currentSession = this.session;
        byte[] byteArray = this.audio;
        File file = currentSession.audioFile;
        // Chunks reach the file only while the session has one; without it this job stores no
        // audio.
        if (file != null) {
            Intrinsics.checkNotNullExpressionValue(byteArray, "$audio");
            // appendBytes opens, appends and closes the file for every chunk, so an I/O error here
            // fails this job and skips the end-of-stream steps.
            FilesKt.appendBytes(file, byteArray);
        }
        // Last chunk: hand the recorded file to the listener and stop the engine
        if (this.status == 2) {
            // The listener is read at the final chunk, so it must be set by then; without it the
            // PCM is never converted and no caller is resumed.
            SynthesisCallback callback = currentSession.listener;
            if (callback != null) {
                File file2 = currentSession.audioFile;
                // A listener set without an audio file fails here, so audioFile must be set first.
                Intrinsics.checkNotNull(file2);
                String absolutePath = file2.getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                // The PCM file is converted to WAV at the listener's outputPath, which
                // SaveAudioTask also receives.
                AudioFileConverter.pcmToWav(absolutePath, callback.outputPath, new SaveAudioTask(callback.outputPath, 1, callback.continuation));
            }
            TTS tts = currentSession.tts;
            if (tts != null) {
                // The engine is stopped whether or not a listener was present.
                tts.stop();
            }
            // Cleared after stop so the session no longer holds the stopped engine.
            currentSession.tts = null;
        }
        return Unit.INSTANCE;
    }
}
