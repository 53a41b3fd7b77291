/*
 * Checks AudioRecorder against Robolectric's shadowed AudioRecord, fed by a counting source. Each
 * sample the source produces is numbered by next and set to index × 37. After stopping, the
 * expected byte stream is rebuilt from the count alone and compared with everything onData
 * received. Stopping clears recording and cancels job, and onStop must then fire exactly once.
 */
package app.audio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

/**
 * The recorder the record page and live talk rest on: microphone PCM (Robolectric's shadowed input)
 * reaches the listener complete, as 16-bit little-endian bytes in order, and onStop comes once,
 * after the last chunk.
 */
@RunWith(RobolectricTestRunner.class)
public class AudioRecorderTest {
    /**
     * Counts samples handed out across every read; this count is the only record of how many
     * samples the recorder consumed.
     */
    private final AtomicInteger next = new AtomicInteger();

    @After
    public void tearDown() {
        // Clears the shadow's static source so a later test does not read from this one.
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void deliversEverySampleThenStopsOnce() throws Exception {
        // Grants RECORD_AUDIO to the test application, since recording requires it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
        AtomicInteger reads = new AtomicInteger();
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] a, int off, int size, boolean blocking) {
                int n = Math.min(size, 700); // not a multiple of the chunk size
                for (int i = 0; i < n; i++) a[off + i] = (short) (next.getAndIncrement() * 37);
                reads.incrementAndGet();
                return n;
            }
        });
        ByteArrayOutputStream got = new ByteArrayOutputStream();
        AtomicInteger stops = new AtomicInteger();
        CountDownLatch stopped = new CountDownLatch(1);
        AudioRecorder recorder = new AudioRecorder();
        recorder.start(new AudioStreamListener() {
            // Synchronized so that appends from onData cannot interleave if it is called from more
            // than one thread.
            @Override public void onData(byte[] audioData) { synchronized (got) { got.write(audioData, 0, audioData.length); } }
            @Override public void onStart() {}
            @Override public void onStop() { stops.incrementAndGet(); stopped.countDown(); }
        });
        // Waits, for up to 5 seconds, until at least three reads have happened, so several chunks
        // pass through before stopping.
        long until = System.currentTimeMillis() + 5000;
        while (reads.get() < 3 && System.currentTimeMillis() < until) Thread.sleep(10);
        recorder.recording = false;
        recorder.job.cancel(null); // as the record page does on stop
        assertTrue(stopped.await(5, TimeUnit.SECONDS));
        // Gives a second onStop, if there is one, time to arrive before the count is checked.
        Thread.sleep(100);
        assertEquals(1, stops.get());

        int samples = next.get();
        byte[] expected = new byte[samples * 2];
        for (int i = 0; i < samples; i++) {
            short s = (short) (i * 37);
            // Bytes are little-endian, low byte first. For example, sample 10 is 370 = 0x0172,
            // which gives 0x72 then 0x01. Products above 32767 wrap in the short cast exactly as
            // they do in the source.
            expected[2 * i] = (byte) s;
            expected[2 * i + 1] = (byte) (s >> 8);
        }
        // Equal arrays show that no sample was dropped, duplicated or reordered, including the
        // tail after the last full chunk.
        assertArrayEquals(expected, got.toByteArray());
    }
}
