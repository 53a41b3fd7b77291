/*
 * Checks AudioFileConverter.pcmToWav on one second of PCM. That is 32000 bytes: 16000 samples per
 * second × 1 channel × 2 bytes. The converter reports through a SaveAudioTask whose Continuation
 * completes a future, so the test blocks until it is resumed. Each header field is then read
 * little-endian at its fixed offset, and the bytes after offset 44 must equal the input.
 */
package app.audio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.save.SaveAudioTask;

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

/** pcmToWav: the 44-byte little-endian header for 16 kHz mono 16-bit PCM, then the PCM. */
public class PcmToWavTest {
    @Test
    public void wrapsPcmInWavHeader() throws Exception {
        File dir = Files.createTempDirectory("wav").toFile();
        File pcm = new File(dir, "a.pcm");
        byte[] data = new byte[32000];
        // Fills the data with a repeating pattern (i × 7, wrapped to a byte), so a shifted or
        // truncated copy fails the final comparison.
        for (int i = 0; i < data.length; i++) data[i] = (byte) (i * 7);
        Files.write(pcm.toPath(), data);
        String wav = new File(dir, "a.wav").getAbsolutePath();
        CompletableFuture<Object> done = new CompletableFuture<>();
        AudioFileConverter.pcmToWav(pcm.getAbsolutePath(), wav, new SaveAudioTask(wav, 1, new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            @Override
            public void resumeWith(Object result) {
                // Completes with whatever the converter resumes with; the assertion below expects
                // the output File.
                done.complete(result);
            }
        }));
        // Throws TimeoutException if the converter does not resume within 10 seconds.
        assertEquals(new File(wav), done.get(10, TimeUnit.SECONDS));

        byte[] out = Files.readAllBytes(new File(wav).toPath());
        assertEquals(44 + data.length, out.length);
        ByteBuffer h = ByteBuffer.wrap(out).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(out, 0, 4, "US-ASCII"));
        // The RIFF size counts everything after the first 8 bytes: 36 header bytes + 32000 data
        // bytes = 32036.
        assertEquals(32036, h.getInt(4));
        assertEquals("WAVEfmt ", new String(out, 8, 8, "US-ASCII"));
        assertEquals(16, h.getInt(16));
        assertEquals(1, h.getShort(20));      // PCM
        assertEquals(1, h.getShort(22));      // mono
        assertEquals(16000, h.getInt(24));
        // 16000 Hz × 1 channel × 2 bytes = 32000; the block align below is 1 × 2 = 2.
        assertEquals(32000, h.getInt(28));    // byte rate
        assertEquals(2, h.getShort(32));      // block align
        assertEquals(16, h.getShort(34));     // bits
        assertEquals("data", new String(out, 36, 4, "US-ASCII"));
        // The data chunk size equals the PCM length, 32000.
        assertEquals(32000, h.getInt(40));
        assertArrayEquals(data, Arrays.copyOfRange(out, 44, out.length));
    }
}
