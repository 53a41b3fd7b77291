package com.garveria.czi.user;

import static com.garveria.czi.user.Screens.waitFor;
import static com.garveria.czi.user.UserStart.startUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.garveria.czi.common.custom.DownLoadButton;
import com.lktop.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.AccountRoutes;
import standin.DeviceRoutes;
import standin.StandIn;

/** Job 9: a forced release newer than the app's 8 prompts the update on the login screen; its button downloads the APK
 *  and hands it to the installer, or, when the download fails, is given back. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePromptTest {
    @Before
    public void setUp() throws Exception {
        StandIn.start();
        // A 2048-byte APK of zeros, so the test can check the saved length exactly.
        DeviceRoutes.putFile("czi-1.0.9.apk", new byte[2048]);
        // The arguments are version code 9, name 1.0.9, forced, the release notes, and the file
        // served above.
        AccountRoutes.publishRelease(9, "1.0.9", true, "修复了一些问题", "czi-1.0.9.apk");
    }

    @After
    public void tearDown() {
        // Version 8 is not newer than the app's, and the release is not forced, so no prompt is
        // left published.
        AccountRoutes.publishRelease(8, "1.0.8", false, "", "");
    }

    @Test
    public void forcedReleasePromptsTheUpdate() {
        UserActivity a = startUser();
        waitFor("the update prompt", () -> a.updateDialog != null && a.updateDialog.isShowing());
        assertEquals("修复了一些问题", ((TextView) a.updateDialog.findViewById(R.id.update_info)).getText().toString());
        // The dialog keeps its download button in editCallback.
        DownLoadButton button = (DownLoadButton) a.updateDialog.editCallback;
        button.performClick();
        waitFor("the download", () -> button.state == DownLoadButton.State.COMPLETE);
        // The download lands under the external files dir "apk" with the served name and all 2048
        // bytes.
        assertEquals(2048, new java.io.File(a.getExternalFilesDir("apk"), "czi-1.0.9.apk").length());
        // The installer is opened with an ACTION_VIEW intent carrying the APK MIME type.
        waitFor("the installer", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent install = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void failedDownloadGivesTheButtonBack() {
        UserActivity a = startUser();
        waitFor("the update prompt", () -> a.updateDialog != null && a.updateDialog.isShowing());
        DeviceRoutes.reset(); // the APK is gone from the server
        DownLoadButton button = (DownLoadButton) a.updateDialog.editCallback;
        button.performClick();
        // The click disables the button at once. It is given back only after the failure is
        // handled.
        assertFalse(button.isClickable());
        waitFor("the button back", button::isClickable);
        assertEquals(DownLoadButton.State.START, button.state);
    }
}
