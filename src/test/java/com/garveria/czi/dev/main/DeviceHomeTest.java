/*
 * Walks the device home screen through one session that DeviceHomeRig has already logged in, bound
 * and answered. The checks run both ways: a field changed on the DeviceRelay device must show in
 * the fragment's binding, and a control used on the screen must change the device's fields. Every
 * check polls with until and a bound, because each round trip crosses the relay. It ends by
 * stopping the device and confirming the activity's offline dialog, which must finish the
 * activity.
 */
package com.garveria.czi.dev.main;

import static app.localmusic.upload.DeviceHomeRig.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.garveria.czi.dev.main.fragment.DevHomeFragment;
import com.lktop.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.databinding.DevHomeBinding;
import app.localmusic.upload.DeviceHomeRig;
import standin.DeviceRelay;

/** Device home against the stand-in device: header from its status, volume / lamp / loop reach it, offline when it stops. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceHomeTest {
    /**
     * The rig binds this serial, and the header's v2Sn must show the same text.
     */
    static final String SN = "MP1200000009";

    @Test
    public void homeFollowsTheDevice() throws Exception {
        DeviceHomeRig rig = new DeviceHomeRig(SN); // logged in, device bound, first status answered
        DeviceRelay.Device device = rig.device;
        Mp120Activity activity = rig.activity;
        DevHomeFragment home = rig.home;
        DevHomeBinding b = home.binding;
        assertEquals(SN, b.v2Sn.getText().toString());
        assertTrue(!ShadowDialog.getLatestDialog().isShowing()); // 准备中 closed once the status reply is in

        // The header follows the battery the device reports.
        device.battery = 64;
        // A battery change shows only after the device's next status report, so this bound is
        // wider than the 5 used for command replies.
        until(() -> "64%".equals(b.batteryText.getText().toString()), 25);

        // Volume: release the seekbar at 3/4.
        b.volumeSeekbar.layout(0, 0, 200, 40);
        // With the seekbar laid out 200 wide, releasing at x = 150 is 150 / 200 = 3/4 of the
        // track, which the device must record as volume 75.
        long t = SystemClock.uptimeMillis();
        b.volumeSeekbar.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 150, 20, 0));
        until(() -> device.volume == 75, 5);

        // Lamp: red through the popup; the device's answer turns the lamp on.
        b.v2DevWarn.performClick();
        // The warn button opens the volume popup, and its redRed item sends the red lamp command.
        home.getVolumePopup().binding.redRed.performClick();
        until(() -> device.lightOn && device.lightCode == 1, 5);

        // Loop mode: one tap toggles to single loop (0xC1 on the device would be mode 1).
        int before = device.loop;
        b.loopMode.performClick();
        until(() -> device.loop != before, 5);

        // The device stops: the service looks every 30 s; once 30 s have passed without a frame the offline dialog shows.
        device.stopped = true;
        // The bound of 75 is longer than the service's 30 s check interval plus the 30 s without a
        // frame, so the dialog has time to appear.
        until(() -> activity.dialog != null && activity.dialog.isShowing(), 75);
        activity.dialog.findViewById(R.id.offline_confirm).performClick();
        // Idling the main looper runs the finish work that the confirm click queued, before
        // isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
