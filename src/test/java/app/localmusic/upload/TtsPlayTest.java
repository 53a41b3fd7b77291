/*
 * Types text on the TTS page and plays it, checking what the rig's device receives. A relay
 * handler first makes the upload fail. After the relay is reset, play() uploads again and decodes
 * the MP3 with an external ffmpeg into 16 kHz samples, whose length and loudness show speech. The
 * broadcast is then stopped, another speaker is picked and a pause button is pressed. The second
 * decode must differ from the first and contain a two-second silent run.
 */
package app.localmusic.upload;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.adapter.TtsSetAdapter;
import app.popup.TtsBottomSheet;
import standin.DeviceRelay;

/**
 * Job 1: typed English text on the TTS page reaches the stand-in device as an MP3 that decodes to
 * speech, also when the retry follows a failed upload; another speaker and a pause tag change it.
 */
@RunWith(RobolectricTestRunner.class)
public class TtsPlayTest {
    @Test
    public void typedTextPlaysOnTheDevice() throws Exception {
        DeviceHomeRig rig = new DeviceHomeRig("MP1200000081");
        TtsFragment tts = rig.page(0, TtsFragment.class);
        tts.binding.v2TtsEdt.setText("Please, the area is closed"); // its MP3 has a 512-byte chunk that starts with A5
        // Every request of type 0xF5 is answered with a frame that repeats the request's second
        // byte twice, instead of the device's own reply.
        DeviceRelay.on(0xF5, (d, p, link) -> link.send(DeviceRelay.frame(0xF5, p[1], p[1]))); // header taken, trailer refused
        tts.binding.v2TtsPlayBtn.performClick();
        // Waits until sendProgressLive holds 255, which the test takes as the end of the refused
        // attempt.
        DeviceHomeRig.until(() -> Integer.valueOf(255).equals(tts.getViewModel().sendProgressLive.getValue()), 90);
        DeviceRelay.reset(); // the device's own answers again; the retry synthesises and uploads anew
        short[] first = play(rig, tts);
        assertTrue(rig.device.playName.equals("cache.mp3"));
        // Speech is told from silence by a mean absolute amplitude over 100 across more than 8000
        // samples, which is half a second at 16 kHz.
        long energy = 0;
        for (short s : first) energy += Math.abs(s);
        assertTrue("speech, not silence", first.length > 8000 && energy / first.length > 100);

        tts.binding.v2TtsPlayBtn.performClick(); // stops the broadcast
        DeviceHomeRig.until(() -> tts.playState == 0, 10);
        ((TtsSetAdapter) ((TtsBottomSheet) tts.lazySpeaker.getValue()).adapterLazy.getValue()).onSelect.invoke("chaoge", 1);
        // The pause tag is inserted at the cursor, so moving the cursor to the end puts the tag
        // after the text.
        tts.binding.v2TtsEdt.setSelection(tts.binding.v2TtsEdt.length());
        tts.binding.v2TtsPause.getChildAt(2).performClick(); // [p2000] after the text
        short[] second = play(rig, tts);
        long apart = 0, quiet = 0, longest = 0;
        // Compares the first half of the two decodes sample by sample. Example: 20000 first
        // samples averaging 400 give an energy of 8000000, so the 10000 compared samples must
        // differ by more than 200 on average.
        for (int i = 0; i < first.length / 2; i++) apart += Math.abs(first[i] - second[i]);
        assertTrue("another voice", apart > energy / 4);
        for (short s : second) {
            // quiet counts the current run of samples under 50 and drops to 0 on any louder
            // sample. 32000 samples are two seconds at 16 kHz.
            quiet = Math.abs(s) < 50 ? quiet + 1 : 0;
            longest = Math.max(longest, quiet);
        }
        assertTrue("two seconds of silence", longest >= 32000);
    }

    /** Plays the typed text and returns the uploaded MP3 decoded to 16 kHz samples. */
    private static short[] play(DeviceHomeRig rig, TtsFragment tts) throws Exception {
        // Removing the old upload makes the next wait see only the file this call sends.
        rig.device.uploaded.remove("cache.mp3");
        tts.binding.v2TtsPlayBtn.performClick();
        DeviceHomeRig.until(() -> rig.device.uploaded.containsKey("cache.mp3"), 90);
        DeviceHomeRig.until(() -> tts.playState == 2, 10);
        File mp3 = File.createTempFile("cache", ".mp3");
        Files.write(mp3.toPath(), rig.device.uploaded.get("cache.mp3"));
        // ffmpeg writes signed 16-bit little-endian mono at 16 kHz to stdout, and its stderr is
        // discarded.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-i", mp3.getPath(), "-f", "s16le", "-ac", "1", "-ar", "16000", "-")
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        // Stdout is read to the end before waitFor, so the process cannot stall on a full pipe. A
        // nonzero exit fails the test.
        byte[] pcm = p.getInputStream().readAllBytes();
        assertTrue(p.waitFor() == 0);
        // Two bytes make one sample, so an odd trailing byte would be dropped.
        short[] samples = new short[pcm.length / 2];
        ByteBuffer.wrap(pcm).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples);
        return samples;
    }
}
