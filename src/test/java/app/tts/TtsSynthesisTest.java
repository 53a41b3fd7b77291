/*
 * Runs one online synthesis through TtsSession and SynthesisCallback and checks the WAV it
 * produces. A wrapping TTSCallbacks copies each result chunk into a buffer before handing it to
 * the session, so the buffer keeps the chunks in the order they arrived. The Continuation
 * completes a future with whatever the callback resumes with. The test waits on that future before
 * reading the WAV, whose bytes after the header must equal the buffer.
 */
package app.tts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.setting.viewmodel.SynthesisCallback;

import com.iflytek.sparkchain.core.tts.OnlineTTS;
import com.iflytek.sparkchain.core.tts.TTS;
import com.iflytek.sparkchain.core.tts.TTSCallbacks;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;

/** The session writes the SDK's PCM chunks one at a time in the order they come: the WAV holds them all, in order. */
public class TtsSynthesisTest {
    @Test
    public void chunksReachTheWavInOrder() throws Exception {
        File dir = Files.createTempDirectory("tts").toFile();
        String wav = new File(dir, "cache_tts.wav").getAbsolutePath();
        // The future turns the Kotlin continuation into a blocking wait, which completes when the
        // callback resumes.
        CompletableFuture<Object> done = new CompletableFuture<>();
        TtsSession session = new TtsSession();
        // The session's PCM file and listener must be set before aRun, because chunks are
        // delivered to them as they arrive.
        session.audioFile = new File(dir, "tts_1.pcm");
        session.listener = new SynthesisCallback(wav, new Continuation<Object>() {
            @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            @Override public void resumeWith(Object result) { done.complete(result); }
        });
        OnlineTTS tts = new OnlineTTS("x4_enus_ryan_assist");
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        tts.registerCallbacks(new TTSCallbacks() { // records what the SDK hands over, in order
            @Override public void onResult(TTS.TTSResult r, Object tag) {
                sent.write(r.getData(), 0, r.getLen());
                // Copying first and forwarding second keeps the buffer in the same order as the
                // chunks the session received.
                session.callbacks.onResult(r, tag);
            }
            @Override public void onError(TTS.TTSError e, Object tag) { session.callbacks.onError(e, tag); }
        });
        session.tts = tts;
        // The test expects aRun to return 0 before it waits for any result.
        assertEquals(0, tts.aRun("Hello from the megaphone"));

        // Waits at most 60 s, and the resumed value must be the WAV file itself.
        assertEquals(new File(wav), done.get(60, TimeUnit.SECONDS));
        byte[] out = Files.readAllBytes(new File(wav).toPath());
        // The first 44 bytes are the canonical WAV header. Everything after it must be the
        // received PCM bytes, unchanged and in order.
        assertArrayEquals(sent.toByteArray(), Arrays.copyOfRange(out, 44, out.length));
    }
}
