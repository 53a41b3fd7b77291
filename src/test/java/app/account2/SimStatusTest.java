/*
 * Checks that SimViewModel's refresh matches SIM dates to devices by SN, not by position. Three
 * devices are made with statuses 0, 1 and 2. Two of them get effect and failure times, one also
 * gets a SIM status, and the user's list names them in reverse order. The result must keep the
 * list's order and give each entry its own device's values.
 */
package app.account2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.garveria.czi.common.entity.DevListItemInfo;
import com.garveria.czi.common.entity.UserTokenInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.DeviceRoutes;
import standin.StandIn;

/** The device list's data (job 2): the user's devices with their state, each given its own SIM dates by SN. */
@RunWith(RobolectricTestRunner.class)
public class SimStatusTest {
    @Test
    public void devicesGetTheirOwnSimDatesWhateverTheOrder() throws Exception {
        StandIn.start();
        DeviceRoutes.reset();
        DeviceRoutes.Device a = DeviceRoutes.make("MP12000011", 0, 30);
        a.effectTime = 100;
        a.failureTime = 200;
        // MP12000012 gets no times, so its entry must come back with null dates even though it
        // sits between two devices that have them.
        DeviceRoutes.make("MP12000012", 1, 5);
        DeviceRoutes.Device c = DeviceRoutes.make("MP12000013", 2, 20);
        c.effectTime = 300;
        c.failureTime = 400;
        c.simStatus = 3;
        // the list holds the devices in another order than the SIM answer (which skips the offline one's data)
        DeviceRoutes.listOf("Bearer sim").add("MP12000013");
        DeviceRoutes.listOf("Bearer sim").add("MP12000012");
        DeviceRoutes.listOf("Bearer sim").add("MP12000011");
        SimViewModel model = new SimViewModel();
        // The token matches the key used with listOf above, so the refresh sees those three
        // devices.
        model.userTokenInfo = new UserTokenInfo("Bearer sim", 0L, "r", "u");
        model.refreshSimStatus();
        // Runs up to 300 rounds of draining the main looper and sleeping 10 ms, about 3 seconds in
        // total. If result never arrives, list is null and the size check throws.
        for (int i = 0; i < 300 && model.result.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        @SuppressWarnings("unchecked")
        List<DevListItemInfo> list = (List<DevListItemInfo>) model.result.getValue();
        assertEquals(3, list.size());
        // Index 0 is MP12000013, the first in the list. Its status 2, effect time 300 and service
        // status 3 are values only that device was given.
        assertEquals("MP12000013", list.get(0).getSn());
        assertEquals(2, list.get(0).getStatus());
        assertEquals(Integer.valueOf(300), list.get(0).getEffectTime());
        assertEquals(3, list.get(0).getServiceStatus());
        assertEquals(1, list.get(1).getStatus());
        assertNull(list.get(1).getFailureTime());
        // Index 2 is MP12000011, and its failure time 200 is one only it was given.
        assertEquals(Integer.valueOf(200), list.get(2).getFailureTime());
    }
}
