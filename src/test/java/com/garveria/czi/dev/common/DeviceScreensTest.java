/*
 * Runs two device screens under Robolectric against StandIn's routes. The type selector's pager
 * moves to its second page, an update dialog offers a published release, and confirming it writes
 * the APK into the app's external "apk" folder. The older device list shows its empty view. setUp
 * stores a login token in prefs and hands the real command service's binder to Robolectric, so
 * both activities get a live service when they bind. Each step then polls with
 * DeviceHubTest.waitFor, because the network replies and page binding arrive after the calls that
 * trigger them.
 */
package com.garveria.czi.dev.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.garveria.czi.dev.common.activity.DeviceListActivity;
import com.garveria.czi.dev.common.activity.DeviceTypeSelectorActivity;
import com.garveria.czi.dev.service.V2CommandHandlerService;
import com.lktop.R;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import standin.AccountRoutes;
import standin.DeviceRoutes;
import standin.StandIn;

/**
 * The device-type carousel with its app update (job 7) and the older device list (job 8), against the stand-in.
 * NATIVE graphics like the other tests that start the command service: one sandbox, as its JNI library can be
 * loaded by one class loader only.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceScreensTest {
    @Before
    public void setUp() throws Exception {
        // The server must be up and its device routes cleared before any activity is built, or the
        // first request finds no routes or stale data.
        StandIn.start();
        DeviceRoutes.reset();
        // The token goes under "userTokenInfo" in the "cziAppDev" prefs so the screens treat the
        // user as logged in; commit() writes at once, so the value is there before setup() reads
        // it.
        RuntimeEnvironment.getApplication().getSharedPreferences("cziAppDev", 0).edit()
                .putString("userTokenInfo", "{\"accessToken\":\"Bearer old-list\",\"expiresTime\":0,\"refreshToken\":\"r\",\"userId\":\"u2\"}").commit();
        V2CommandHandlerService service = Robolectric.buildService(V2CommandHandlerService.class).create().get();
        // Without this registration, bindService from the activities would reach no service; with
        // it, they receive this instance's binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), V2CommandHandlerService.class), service.onBind(new Intent()));
    }

    @Test
    public void carouselPagesAndANewerReleaseIsDownloaded() throws Exception {
        // 50,000 bytes all set to 7 give a body large enough that a partial write differs in
        // length, and the byte compare at the end proves the whole body arrived.
        byte[] apk = new byte[50_000];
        Arrays.fill(apk, (byte) 7);
        DeviceRoutes.putFile("czi-9.apk", apk);
        // The release's text is what the dialog must show in update_info, and its file name
        // matches the file put just above, which is the name the download is saved under.
        AccountRoutes.publishRelease(9, "1.0.9", false, "修复问题", "czi-9.apk");
        DeviceTypeSelectorActivity selector = Robolectric.buildActivity(DeviceTypeSelectorActivity.class).setup().get();
        ViewPager2 pager = selector.findViewById(R.id.device_select_page2);
        // Child 0 of a ViewPager2 is its inner RecyclerView; the next button exists only once a
        // page has been bound into it.
        DeviceHubTest.waitFor("the pages", () -> ((RecyclerView) pager.getChildAt(0)).getChildCount() > 0);
        ((RecyclerView) pager.getChildAt(0)).getChildAt(0).findViewById(R.id.dev_type_selector_next).performClick();
        DeviceHubTest.waitFor("page 2", () -> pager.getCurrentItem() == 1);

        // The dialog opens only after the release check answers, so it is polled rather than read
        // straight after the page change.
        DeviceHubTest.waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("修复问题", ((TextView) update.findViewById(R.id.update_info)).getText().toString());
        update.findViewById(R.id.update_confirm).performClick();
        // The target path is the external files folder "apk" plus the release's file name.
        File file = new File(selector.getExternalFilesDir("apk"), "czi-9.apk");
        // Waiting for the full length, rather than for the file to exist, keeps the read from
        // catching a half-written file.
        DeviceHubTest.waitFor("the APK", () -> file.length() == apk.length);
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
    }

    @Test
    public void olderListShowsItsEmptyState() {
        DeviceListActivity list = Robolectric.buildActivity(DeviceListActivity.class).setup().get();
        // With the device routes just reset, the list must switch to its empty view; the content
        // view is checked as GONE so both states cannot show at once.
        DeviceHubTest.waitFor("the empty view", () -> list.findViewById(R.id.dev_list_empty_content).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.findViewById(R.id.dev_list_content).getVisibility());
    }
}
