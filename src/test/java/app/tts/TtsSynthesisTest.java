package app.tts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.setting.viewmodel.SynthesisCallback;

import com.iflytek.sparkchain.core.tts.OnlineTTS;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import org.junit.Test;

/**
 * The TTS page's synthesis step as SpeechViewModel.synthesize wires it: the SDK's PCM chunks go to
 * the session's .pcm file in the order they come, and on the last one the WAV is written and the
 * waiting caller gets it.
 */
public class TtsSynthesisTest {
    @Test
    public void chunksBecomeOneWavInOrder() throws Exception {
        File dir = Files.createTempDirectory("tts").toFile();
        String wav = new File(dir, "cache_tts.wav").getAbsolutePath();
        CompletableFuture<Object> done = new CompletableFuture<>();
        TtsSession session = new TtsSession();
        session.audioFile = new File(dir, "tts_1.pcm");
        session.listener = new SynthesisCallback(wav, new Continuation<Object>() {
            @Override public CoroutineContext getContext() { return EmptyCoroutineContext.INSTANCE; }
            @Override public void resumeWith(Object result) { done.complete(result); }
        });
        OnlineTTS tts = new OnlineTTS("x4_enus_ryan_assist");
        tts.aue("raw");
        tts.auf("audio/L16;rate=16000");
        tts.speed(50);
        java.io.ByteArrayOutputStream sent = new java.io.ByteArrayOutputStream();
        tts.registerCallbacks(new com.iflytek.sparkchain.core.tts.TTSCallbacks() { // records what the SDK hands over, in order
            @Override public void onResult(com.iflytek.sparkchain.core.tts.TTS.TTSResult r, Object tag) {
                sent.write(r.getData(), 0, r.getLen());
                session.callbacks.onResult(r, tag);
            }
            @Override public void onError(com.iflytek.sparkchain.core.tts.TTS.TTSError e, Object tag) { session.callbacks.onError(e, tag); }
        });
        session.tts = tts;
        assertEquals(0, tts.aRun("Hello from the megaphone"));

        assertEquals(new File(wav), done.get(60, TimeUnit.SECONDS));
        byte[] pcm = Files.readAllBytes(session.audioFile.toPath());
        byte[] out = Files.readAllBytes(new File(wav).toPath());
        assertTrue("speech expected", pcm.length > 16000); // over half a second
        ByteBuffer h = ByteBuffer.wrap(out).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(pcm.length, h.getInt(40));
        assertEquals(16000, h.getInt(24));
        assertArrayEquals(pcm, Arrays.copyOfRange(out, 44, out.length));
        assertArrayEquals(sent.toByteArray(), pcm); // every chunk, in the order given
    }
}
