package firmware;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import org.robolectric.RuntimeEnvironment;

import com.garveria.czi.common.ext.ViewModelExtKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.AccountRoutes;
import standin.StandIn;

/** The app update check against the stand-in: a release no newer than the app's own is not offered. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {
    private FirmwareViewModel vm;

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        vm = new FirmwareViewModel(RuntimeEnvironment.getApplication());
    }

    /**
     * Polls at most 500 times, 10 ms apart, so for about 5 s, and idles the main looper each round
     * so that posted LiveData updates are delivered. If no value is set in time it returns null,
     * and the cast and getVersionName call below then throw.
     */
    private static Object await(LiveData<?> live) throws Exception {
        for (int i = 0; i < 500 && live.getValue() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return live.getValue();
    }

    @Test
    public void updateOfferedOnlyWhenNewer() throws Exception {
        ViewModelExtKt.requestHandle(vm, null, new CheckUpdateCoroutine(vm, null));
        // A value that is never set can't be awaited, so a fixed 500 ms wait and a looper drain
        // give the check time to finish before null is asserted.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(vm.latestUpdateInfo.getValue());

        // Publishes version 9 under the name "1.0.9", the name the assert below expects back.
        AccountRoutes.publishRelease(9, "1.0.9", false, "修复问题", "czi_1.0.9.apk");
        ViewModelExtKt.requestHandle(vm, null, new CheckUpdateCoroutine(vm, null));
        assertEquals("1.0.9", ((com.garveria.czi.common.entity.LatestUpdateInfo) await(vm.latestUpdateInfo)).getVersionName());
        AccountRoutes.reset();
    }
}
