/*
 * Runs the whole phone-to-device upload, and needs ffmpeg on the PATH. ffmpeg writes a 2-second
 * 440 Hz MP3, which a fake media provider lists as one row with id 7, and the resolver serves its
 * bytes for that row's URI. The test then goes from the music page to LocalMusicFragment, taps
 * upload and confirms, and polls up to 60 s until the device has tone.mp3, recording each progress
 * text shown. Finally the uploaded bytes must decode, and replay must release the old player.
 */
package app.localmusic.upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.adapter.LocalFileHolder;
import app.ui.dialog.LoadingDialog;
import com.garveria.czi.dev.main.fragment.LocalMusicFragment;
import com.lktop.R;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Job 5: a phone audio file (MediaStore) is converted and uploaded to the device, the dialog showing the progress. */
@RunWith(RobolectricTestRunner.class)
public class LocalMusicUploadTest {
    /** The phone's media store: one audio row. */
    public static class Media extends android.content.ContentProvider {
        /**
         * Static so the test can hand rows to the provider instance Robolectric builds; every
         * query returns this cursor whatever its arguments.
         */
        static MatrixCursor rows;
        @Override public boolean onCreate() { return true; }
        @Override public android.database.Cursor query(android.net.Uri u, String[] p, String s, String[] a, String o) { return rows; }
        @Override public String getType(android.net.Uri u) { return null; }
        @Override public android.net.Uri insert(android.net.Uri u, android.content.ContentValues v) { return null; }
        @Override public int delete(android.net.Uri u, String s, String[] a) { return 0; }
        @Override public int update(android.net.Uri u, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void localFileIsConvertedAndUploaded() throws Exception {
        File src = File.createTempFile("tone", ".mp3");
        assertTrue(new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "sine=frequency=440:duration=2", "-y", src.getPath())
                .start().waitFor() == 0);
        byte[] bytes = Files.readAllBytes(src.toPath());
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_display_name", "_size"});
        cursor.addRow(new Object[]{7L, "tone.mp3", (long) bytes.length});
        Media.rows = cursor;
        // Registered under the "media" authority, which is MediaStore's, so the app's MediaStore
        // queries reach this provider.
        org.robolectric.Robolectric.buildContentProvider(Media.class).create("media");
        // The id 7 in the URI matches the row's _id, so opening that row's stream yields the MP3
        // bytes.
        shadowOf(resolver).registerInputStream(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 7),
                new ByteArrayInputStream(bytes));
        // Both permissions are granted so the read is allowed on either side of the newer audio
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_AUDIO",
                "android.permission.READ_EXTERNAL_STORAGE");

        DeviceHomeRig rig = new DeviceHomeRig("MP1200000085");
        // Page 3 is the music page, and devAudioLocal navigates to the local file list.
        rig.page(3, MusicFragment.class).binding.devAudioLocal.performClick();
        Fragment host = rig.activity.getSupportFragmentManager().findFragmentById(R.id.v2_dev_nav_controller);
        DeviceHomeRig.until(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof LocalMusicFragment, 5);
        LocalMusicFragment local = (LocalMusicFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        DeviceHomeRig.until(() -> local.adapter != null && local.adapter.getItemCount() == 1, 10);
        // Gives the list a frame so row 0 is bound before its upload button is clicked.
        local.binding.localUploadList.measure(1000, 2000);
        local.binding.localUploadList.layout(0, 0, 1000, 2000);
        ((LocalFileHolder) local.binding.localUploadList.findViewHolderForAdapterPosition(0)).uploadButton.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The upload starts only after the sure button in this confirm dialog is clicked.
        confirm.findViewById(R.id.v2_op_sure).performClick();

        Set<String> shown = new CopyOnWriteArraySet<>();
        DeviceHomeRig.until(() -> {
            LoadingDialog d = local.uploadDialog;
            // Runs on every poll round; the set keeps each distinct progress text once.
            if (d != null && d.messageView != null) shown.add(d.messageView.getText().toString());
            return rig.device.files.contains("tone.mp3");
        }, 60);
        // The pattern matches 1% to 99%, such as "45%" but not "0%" or "100%", which shows
        // progress was displayed mid-upload. The collected texts become the failure message.
        assertTrue(shown.toString(), shown.stream().anyMatch(s -> s.matches(".*\\b[1-9]\\d?%.*")));
        File got = File.createTempFile("got", ".mp3");
        // The device stores the upload under the display name from the media row.
        Files.write(got.toPath(), rig.device.uploaded.get("tone.mp3"));
        // Decodes to raw 16-bit PCM on stdout.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-i", got.getPath(), "-f", "s16le", "-").start();
        // Output is read before waitFor so a full pipe cannot block ffmpeg. More than 16000
        // decoded bytes and exit code 0 show the upload is playable audio, not just a non-empty
        // file.
        assertTrue(p.getInputStream().readAllBytes().length > 16000 && p.waitFor() == 0);

        // Play, stop, play again: the first player is released when the second replaces it.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1500, 0));
        // The provider set above gives every data source a 1500 ms duration and no preparation
        // delay.
        ImageView play = ((LocalFileHolder) local.binding.localUploadList.findViewHolderForAdapterPosition(0)).playButton;
        play.performClick();
        // Kept so its state can be checked after a new player replaces it.
        MediaPlayer first = local.getViewModel().mediaPlayer;
        play.performClick();
        play.performClick();
        assertTrue(local.getViewModel().mediaPlayer != first);
        // END is the shadowed state after release().
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
    }
}
