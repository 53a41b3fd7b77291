/*
 * Drives the record page of a DeviceHomeRig from capture to upload. A shadowed microphone feeds a
 * 440 Hz sine, and two clicks on the record layout bracket about 1.5 s of capture. The test then
 * waits for the WAV beside the view model's PCM path to grow, saves the recording under a typed
 * name, plays it through the view model's MediaPlayer and uploads it, until the rig's device holds
 * memo.mp3. The named helper does the shared step of opening a name dialog and confirming it.
 */
package app.localmusic.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

import com.lktop.R;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Job 2: record from the (shadowed) microphone, save, listen, then upload to the device. */
@RunWith(RobolectricTestRunner.class)
public class RecordJobTest {
    @After
    public void tearDown() {
        // The audio source is static shadow state, so clearing it keeps the sine generator out of
        // other tests.
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void recordSaveListenUpload() throws Exception {
        // The permission is granted on the shadow application before the page is opened and asked
        // to capture.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
        // A one-element array lets the anonymous source advance the sample index, which carries
        // the sine's phase from one read to the next.
        int[] t = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] a, int off, int size, boolean blocking) {
                // Each read fills at most 1600 samples and then sleeps n/16 ms, so 1600 samples
                // take 100 ms, the real-time pace of 16 kHz audio.
                int n = Math.min(size, 1600);
                // Amplitude 8000 out of 32767 with phase t*2π*440/16000 gives a steady 440 Hz tone
                // at 16000 samples per second.
                for (int i = 0; i < n; i++) a[off + i] = (short) (8000 * Math.sin(t[0]++ * 2 * Math.PI * 440 / 16000));
                try { Thread.sleep(n / 16); } catch (InterruptedException e) { return 0; }
                return n;
            }
        });
        DeviceHomeRig rig = new DeviceHomeRig("MP1200000084");
        RecordFragment record = rig.page(2, RecordFragment.class);
        record.binding.recordLayout.performClick();
        // Capture runs about 1.5 s of wall time, which at the source's pace is about 24000
        // samples, or 48000 bytes of 16-bit PCM.
        long end = System.currentTimeMillis() + 1500;
        DeviceHomeRig.until(() -> System.currentTimeMillis() > end, 5);
        record.binding.recordLayout.performClick();
        assertEquals(R.drawable.v2_red_point, shadowOf(record.binding.recordButton.getDrawable()).getCreatedFromResId());
        // The WAV path is the view model's audio path with every "pcm" replaced by "wav". More
        // than 16000 bytes is well short of the roughly 48000 the capture should give.
        File wav = new File(rig.activity.getViewModel().audioPath.replace("pcm", "wav"));
        DeviceHomeRig.until(() -> wav.length() > 16000, 10);

        named(record.binding.saveIcon, "memo");
        File saved = new File(rig.activity.getExternalFilesDir("record"), "memo.wav");
        DeviceHomeRig.until(() -> saved.length() > 16000, 10);

        // The player is told that any data source lasts 1500 ms, so the shadowed player can
        // prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1500, 0));
        record.binding.listenLayout.performClick();
        // Listening plays the WAV beside the PCM path, not the saved memo.wav.
        assertTrue(shadowOf(rig.activity.getViewModel().mediaPlayer).getDataSource().equals(DataSource.toDataSource(wav.getPath())));
        assertTrue(rig.activity.getViewModel().mediaPlayer.isPlaying());

        named(record.binding.uploadIcon, "memo");
        // The file reaches the device named memo.mp3, although the saved copy is memo.wav.
        DeviceHomeRig.until(() -> rig.device.files.contains("memo.mp3"), 30);
        assertTrue(rig.device.uploaded.get("memo.mp3").length > 1000);
    }

    /**
     * Clicks the icon, then fills the value field of the most recent dialog and presses its
     * confirm button, so the click must open that dialog synchronously.
     */
    private static void named(android.view.View button, String name) throws InterruptedException {
        button.performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.v2_edit_dialog_value)).setText(name);
        edit.findViewById(R.id.v2_edit_dialog_sure).performClick();
    }
}
