package com.garveria.czi.dev.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garveria.czi.dev.main.fragment.DevHomeFragment;
import com.garveria.czi.dev.service.V2CommandHandlerService;
import com.google.gson.JsonParser;
import com.lktop.R;

import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.command.CommandEncoder;
import app.databinding.DevHomeBinding;
import app.network.ServerAddress;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import socket.AuthSession;
import standin.AccountRoutes;
import standin.DeviceRelay;
import standin.DeviceRoutes;
import standin.StandIn;

/** Device home against the stand-in device: header from its status, volume / lamp / loop reach it, offline when it stops. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceHomeTest {
    static final String SN = "MP1200000009";

    static void until(BooleanSupplier done, int seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    @Test
    public void homeFollowsTheDevice() throws Exception {
        String base = StandIn.start();
        AccountRoutes.addUser("13800000009", "pass1234");
        String body = new OkHttpClient().newCall(new Request.Builder().url(base + "/user/refresh-token?refreshToken="
                + AccountRoutes.issueRefreshToken("13800000009")).build()).execute().body().string();
        String token = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data").get("accessToken").getAsString();
        DeviceRoutes.make(SN, 0, 25);
        DeviceRelay.Device device = DeviceRelay.device(SN);
        device.battery = 64;

        // The hub's part: log in on the relay and bind the device.
        AuthSession session = AuthSession.getInstance();
        BlockingQueue<Boolean> up = new LinkedBlockingQueue<>();
        session.saveAccessToken(ServerAddress.of(AuthSession.RELAY), token);
        session.start(ok -> { up.add(ok); return kotlin.Unit.INSTANCE; });
        assertEquals(Boolean.TRUE, up.poll(5, TimeUnit.SECONDS));
        byte[] sn = SN.getBytes("UTF-8");
        byte[] bind = new byte[sn.length + 3];
        bind[0] = 0x03;
        System.arraycopy(sn, 0, bind, 1, sn.length);
        session.send(CommandEncoder.encode(bind));

        Application app = RuntimeEnvironment.getApplication();
        V2CommandHandlerService service = Robolectric.setupService(V2CommandHandlerService.class);
        IBinder binder = service.onBind(new Intent(app, V2CommandHandlerService.class));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, V2CommandHandlerService.class), binder);

        ActivityController<Mp120Activity> controller = Robolectric.buildActivity(Mp120Activity.class,
                new Intent(app, Mp120Activity.class).putExtra("sn", SN)).setup();
        Mp120Activity activity = controller.get();
        assertNotNull(ShadowDialog.getLatestDialog()); // 准备中 (closed again once the status reply is in)
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.v2_dev_nav_controller);
        DevHomeFragment home = (DevHomeFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        DevHomeBinding b = home.binding;
        assertEquals(SN, b.v2Sn.getText().toString());

        // Status query after 1 s: the header shows the device's battery and signal, the dialog goes.
        until(() -> "64%".equals(b.batteryText.getText().toString()), 10);
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());

        // Volume: release the seekbar at 3/4.
        b.volumeSeekbar.layout(0, 0, 200, 40);
        long t = SystemClock.uptimeMillis();
        b.volumeSeekbar.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 150, 20, 0));
        until(() -> device.volume == 75, 5);

        // Lamp: red through the popup; the device's answer turns the lamp on.
        b.v2DevWarn.performClick();
        home.getVolumePopup().binding.redRed.performClick();
        until(() -> device.lightOn && device.lightCode == 1, 5);

        // Loop mode: one tap toggles to single loop (0xC1 on the device would be mode 1).
        int before = device.loop;
        b.loopMode.performClick();
        until(() -> device.loop != before, 5);

        // The device stops: the service looks every 30 s; once 30 s have passed without a frame the offline dialog shows.
        device.stopped = true;
        until(() -> activity.dialog != null && activity.dialog.isShowing(), 75);
        activity.dialog.findViewById(R.id.offline_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
