package h5tmp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class H5BuglyProbeTest {
    @Test
    public void init() throws Exception {
        com.tencent.bugly.crashreport.CrashReport.initCrashReport(RuntimeEnvironment.getApplication(), "YOUR_BUGLY_APP_ID", false);
        Thread.sleep(3000);
        System.out.println("H5PROBE bugly init returned");
    }
}
