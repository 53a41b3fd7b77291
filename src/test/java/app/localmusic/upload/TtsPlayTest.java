package app.localmusic.upload;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.DeviceRelay;

/** Job 1: typed English text on the TTS page reaches the stand-in device as an MP3 that decodes to speech. */
@RunWith(RobolectricTestRunner.class)
public class TtsPlayTest {
    @Test
    public void typedTextPlaysOnTheDevice() throws Exception {
        DeviceHomeRig rig = new DeviceHomeRig("MP1200000081");
        TtsFragment tts = rig.page(0, TtsFragment.class);
        tts.binding.v2TtsEdt.setText("Hello from the megaphone");
        tts.binding.v2TtsPlayBtn.performClick();
        DeviceHomeRig.until(() -> rig.device.uploaded.containsKey("cache.mp3"), 90);
        DeviceHomeRig.until(() -> tts.playState == 2, 10);
        assertTrue(rig.device.playName.equals("cache.mp3"));

        File mp3 = File.createTempFile("cache", ".mp3");
        Files.write(mp3.toPath(), rig.device.uploaded.get("cache.mp3"));
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-i", mp3.getPath(), "-f", "s16le", "-ac", "1", "-ar", "16000", "-")
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        byte[] pcm = p.getInputStream().readAllBytes();
        assertTrue(p.waitFor() == 0 && pcm.length > 16000); // over half a second
        long energy = 0;
        for (int i = 0; i + 1 < pcm.length; i += 2) energy += Math.abs((short) ((pcm[i] & 0xFF) | (pcm[i + 1] << 8)));
        assertTrue("speech, not silence", energy / (pcm.length / 2) > 100);
    }
}
