/*
 * Logs a user in by writing a token and an account into preferences, registers one device on that
 * account, and opens the hub with the command service bound in-process. Once the list shows its
 * single card, the enter button must start Mp120Activity with the device's SN as the sn extra. The
 * last step creates that activity from the same intent and destroys it at once.
 */
package com.garveria.czi.dev.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garveria.czi.dev.common.activity.ListAndCenterActivity;
import com.garveria.czi.dev.main.Mp120Activity;
import com.garveria.czi.dev.service.V2CommandHandlerService;
import com.lktop.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.AccountRoutes;
import standin.DeviceRoutes;
import standin.StandIn;

/** Entering a device from the hub's list: the bind through the relay, answered 0, opens its home with its SN. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceEnterTest {
    @Test
    public void enterBindsAndOpensTheDeviceHome() throws Exception {
        StandIn.start();
        AccountRoutes.addUser("13800000013", "pass1234");
        // The saved access token carries the Bearer prefix, and the device list is keyed by the
        // same prefixed string.
        String token = "Bearer " + AccountRoutes.issueAccessToken("13800000013");
        RuntimeEnvironment.getApplication().getSharedPreferences("cziAppDev", 0).edit()
                .putString("userTokenInfo", "{\"accessToken\":\"" + token + "\",\"expiresTime\":0,\"refreshToken\":\"r\",\"userId\":\"u1\"}")
                .putString("account", "13800000013").commit();
        // The device is made with state 0, which the hub shows as 在线, and its SN is then put on
        // this token's list.
        DeviceRoutes.make("MP1200000013", 0, 30);
        DeviceRoutes.listOf(token).add("MP1200000013");
        // The service is created directly and its binder registered with the shadow application,
        // so the hub's bindService connects to this instance.
        V2CommandHandlerService service = Robolectric.buildService(V2CommandHandlerService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), V2CommandHandlerService.class), service.onBind(new Intent()));

        ListAndCenterActivity hub = Robolectric.buildActivity(ListAndCenterActivity.class).setup().get();
        RecyclerView list = null;
        // Each round moves the main looper's clock on by 50 ms and sleeps 10 ms of real time, so
        // the list request on another thread can answer. There are at most 300 rounds.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            list = hub.findViewById(R.id.dev_list_rec);
            if (list != null && list.getChildCount() == 1) break;
            Thread.sleep(10);
        }
        View card = list.getChildAt(0);
        card.findViewById(R.id.dev_enter).performClick();
        Intent started = null;
        // Polls for the started intent, because the activity starts only after the bind answer
        // comes back through the looper.
        for (int i = 0; i < 300 && started == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            started = shadowOf(hub).getNextStartedActivity();
            Thread.sleep(10);
        }
        assertEquals(Mp120Activity.class.getName(), started.getComponent().getClassName());
        assertEquals("MP1200000013", started.getStringExtra("sn"));

        // Closed again before its service connection has come: it closes without a crash.
        Robolectric.buildActivity(Mp120Activity.class, started).create().destroy();
    }
}
