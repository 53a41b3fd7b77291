/*
 * Checks live talk on the device home's page 1, with the microphone fed by a shadowed source. One
 * tap must set the device talking and deliver audio frames; a second tap must clear talking and
 * stop the frames. To prove the stream stopped, frames are counted twice, half a second apart,
 * after a half-second grace period.
 */
package app.localmusic.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import standin.DeviceRelay;

/** Job 3: a tap on live talk starts the microphone stream (0x2C frames) to the device, a second tap stops it. */
@RunWith(RobolectricTestRunner.class)
public class LiveTalkTest {
    @After
    public void tearDown() {
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void tapStartsAndStopsTheStream() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] a, int off, int size, boolean blocking) {
                int n = Math.min(size, 320);
                for (int i = 0; i < n; i++) a[off + i] = (short) (i * 97);
                // Each 320-sample read sleeps 20 ms, which paces the source like live input; an
                // interrupt returns 0 samples.
                try { Thread.sleep(n / 16); } catch (InterruptedException e) { return 0; }
                return n;
            }
        });
        DeviceHomeRig rig = new DeviceHomeRig("MP1200000086");
        RealShotFragment talk = rig.page(1, RealShotFragment.class);
        talk.binding.v2RealBtn.performClick();
        // More than 5 audio frames shows that the stream is flowing, not merely started.
        DeviceHomeRig.until(() -> rig.device.talking && audioFrames(rig.device) > 5, 10);

        talk.binding.v2RealBtn.performClick();
        DeviceHomeRig.until(() -> !rig.device.talking, 5);
        // Lets frames already in flight land before the first count.
        Thread.sleep(500);
        int after = audioFrames(rig.device);
        Thread.sleep(500);
        assertEquals(after, audioFrames(rig.device));
        assertTrue(talk.binding.playTxt.getText().toString().length() > 0);
    }

    /**
     * Counts received frames whose byte at index 3 is 0x2C. It holds the device's lock so the list
     * is not read while it is being appended.
     */
    private static int audioFrames(DeviceRelay.Device d) {
        synchronized (d) {
            return (int) d.received.stream().filter(f -> f[3] == 0x2C).count();
        }
    }
}
