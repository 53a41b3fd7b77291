/*
 * Builds a logged-in device home for one SN. It starts StandIn, registers a user and a device, and
 * links the relay session. It then binds V2CommandHandlerService by hand, launches Mp120Activity
 * with the SN and waits for the first status answer. Tests use page to switch the home's pager and
 * get a fragment, and until to poll a condition while the main looper runs. AuthSession is a
 * shared instance, so a session that is already connected is only given the new token and bound.
 */
package app.localmusic.upload;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.garveria.czi.dev.main.Mp120Activity;
import com.garveria.czi.dev.main.fragment.DevHomeFragment;
import com.garveria.czi.dev.service.V2CommandHandlerService;
import com.lktop.R;

import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.command.CommandEncoder;
import app.network.ServerAddress;
import socket.AuthSession;
import standin.AccountRoutes;
import standin.DeviceRelay;
import standin.DeviceRoutes;
import standin.StandIn;

/** Opens the device home (Mp120Activity) of a stand-in device, logged in and bound through the relay. */
public final class DeviceHomeRig {
    /**
     * The relay's record of the device, which tests inspect for files, uploads, talking state and
     * received frames.
     */
    public final DeviceRelay.Device device;
    public final Mp120Activity activity;
    public final DevHomeFragment home;

    public DeviceHomeRig(String sn) throws Exception {
        StandIn.start();
        // The phone number is built from the SN's last 8 characters. MP1200000083 gives
        // 13900000083, so each test's SN gets its own user.
        String phone = "139" + sn.substring(sn.length() - 8);
        AccountRoutes.addUser(phone, "pass1234");
        String token = AccountRoutes.issueAccessToken(phone);
        // Registers the device with status 0 before the app asks for it.
        DeviceRoutes.make(sn, 0, 25);
        device = DeviceRelay.device(sn);
        link(token, sn);

        Application app = RuntimeEnvironment.getApplication();
        // The service is created here and its binder is registered, so the activity's bindService
        // receives this instance.
        V2CommandHandlerService service = Robolectric.setupService(V2CommandHandlerService.class);
        IBinder binder = service.onBind(new Intent(app, V2CommandHandlerService.class));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, V2CommandHandlerService.class), binder);
        // setup() takes the activity through create, start and resume, carrying the SN extra.
        activity = Robolectric.buildActivity(Mp120Activity.class, new Intent(app, Mp120Activity.class).putExtra("sn", sn)).setup().get();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.v2_dev_nav_controller);
        // The home fragment is the nav host's primary fragment, reached through the host's child
        // fragment manager.
        home = (DevHomeFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        until(() -> activity.getViewModel().fileListLive.getValue() != null, 10); // first status answered
        long settled = System.currentTimeMillis() + 2000; // answers still on their way from an earlier test's screens
        until(() -> System.currentTimeMillis() > settled, 5);
    }

    /** Logs the app's relay session in with token (once per test JVM) and binds it to the device sn. */
    public static AuthSession link(String token, String sn) throws Exception {
        AuthSession session = AuthSession.getInstance();
        session.saveAccessToken(ServerAddress.of(AuthSession.RELAY), token);
        if (!session.isConnected()) { // a restarted session does not come up again
            BlockingQueue<Boolean> up = new LinkedBlockingQueue<>();
            // The callback reports whether the connection came up; returning Unit satisfies the
            // Kotlin function type.
            session.start(ok -> { up.add(ok); return kotlin.Unit.INSTANCE; });
            // poll returns null after 5 seconds without an answer, and null also fails this
            // assertion.
            assertEquals(Boolean.TRUE, up.poll(5, TimeUnit.SECONDS));
        }
        byte[] b = sn.getBytes("UTF-8");
        // Frame layout: a leading 0x03, then the SN's UTF-8 bytes, then two trailing bytes left at
        // zero. CommandEncoder wraps it before sending.
        byte[] bind = new byte[b.length + 3];
        bind[0] = 0x03;
        System.arraycopy(b, 0, bind, 1, b.length);
        session.send(CommandEncoder.encode(bind));
        return session;
    }

    /** The pager's page of this class, after showing it. */
    <T extends Fragment> T page(int index, Class<T> type) throws InterruptedException {
        // Passing false switches pages without smooth scrolling, so there is no animation to wait
        // for.
        home.binding.v2Container.setCurrentItem(index, false);
        // Waits for both the fragment and its view, since the page may not exist until the pager
        // has shown it.
        until(() -> find(type) != null && find(type).getView() != null, 10);
        return find(type);
    }

    private <T extends Fragment> T find(Class<T> type) {
        // Pager pages are child fragments of the home fragment; the first one of the requested
        // type is returned.
        for (Fragment f : home.getChildFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /**
     * Polls done until it is true and throws AssertionError once the given seconds pass. Each
     * round advances the main looper by 100 ms and sleeps 50 ms so that other threads make
     * progress. The condition is checked first, so a condition that is already true returns at
     * once.
     */
    public static void until(BooleanSupplier done, int seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000L;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }
}
