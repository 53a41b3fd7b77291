/*
 * Drives the device home's music page against a relay device that holds a.mp3, b.mp3 and c.mp3. A
 * status query fills the list. Then each row action is clicked, and the test waits for the
 * device's own file list to change. Top moves c to the front, rename turns a into alarm and keeps
 * .mp3, and delete removes c, while the count label goes from 3 to 2.
 */
package app.localmusic.upload;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;

import app.adapter.FileViewHolder;
import com.lktop.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 4: the device's file list shows its files (and uploads); move to top, rename and delete change it on the device. */
@RunWith(RobolectricTestRunner.class)
public class DeviceFilesTest {
    @Test
    public void listFollowsTheDevice() throws Exception {
        DeviceHomeRig rig = new DeviceHomeRig("MP1200000083");
        rig.device.files.addAll(List.of("a.mp3", "b.mp3", "c.mp3"));
        rig.activity.getViewModel().sendStatusQuery();
        MusicFragment music = rig.page(3, MusicFragment.class);
        DeviceHomeRig.until(() -> music.adapter != null && music.adapter.getItemCount() == 3, 10);
        assertEquals("共3首", music.binding.devAudioCount.getText().toString());

        // Row 2 is c.mp3; moving it to the top leaves c, a, b on the device.
        row(music, 2).topLayout.performClick();
        DeviceHomeRig.until(() -> rig.device.files.equals(List.of("c.mp3", "a.mp3", "b.mp3")), 5);

        // Row 1 is now a.mp3 because the list was reordered; the dialog gets "alarm" and the
        // device keeps the extension.
        row(music, 1).editLayout.performClick();
        DeviceHomeRig.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5);
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.v2_edit_dialog_value)).setText("alarm");
        edit.findViewById(R.id.v2_edit_dialog_sure).performClick();
        DeviceHomeRig.until(() -> rig.device.files.equals(List.of("c.mp3", "alarm.mp3", "b.mp3")), 5);

        // Row 0 is c.mp3 again, so deleting it leaves alarm.mp3 and b.mp3.
        row(music, 0).deleteLayout.performClick();
        DeviceHomeRig.until(() -> rig.device.files.equals(List.of("alarm.mp3", "b.mp3")), 5);
        // The label updates separately from the device's list, so it is awaited on its own.
        DeviceHomeRig.until(() -> "共2首".equals(music.binding.devAudioCount.getText().toString()), 5);
    }

    /**
     * Lays the RecyclerView out on a 1000 × 2000 frame so its rows get bound, then waits for a
     * holder at position i. It is called afresh before each action because rows rebind after every
     * change.
     */
    private static FileViewHolder row(MusicFragment music, int i) throws InterruptedException {
        music.binding.devAudioList.measure(1000, 2000);
        music.binding.devAudioList.layout(0, 0, 1000, 2000);
        DeviceHomeRig.until(() -> music.binding.devAudioList.findViewHolderForAdapterPosition(i) != null, 5);
        return (FileViewHolder) music.binding.devAudioList.findViewHolderForAdapterPosition(i);
    }
}
