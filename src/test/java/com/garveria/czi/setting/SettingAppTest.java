/*
 * Covers app-level settings in NewSettingActivity with no device context, against StandIn's
 * routes. The feedback test picks a category, types text, feeds two images straight into the
 * picker's result callback and checks that the server got both uploads and one report linking
 * them. The about test publishes a newer release, checks the version text and the update offer,
 * then removes the file so the download fails and the button must return to its start state. The
 * logout test checks the return to UserActivity and the blanked token.
 */
package com.garveria.czi.setting;

import static com.garveria.czi.setting.SettingTestKit.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;

import app.ui.dialog.EditDialog;
import com.garveria.czi.common.custom.DownLoadButton;
import firmware.ApkDownloadState;
import firmware.FirmwareViewModel;

import com.lktop.R;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.AccountRoutes;
import standin.DeviceRoutes;
import standin.SettingRoutes;
import standin.StandIn;

/** Feedback with two images and about the app (version, update offer) in NewSettingActivity, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingAppTest {
    private NewSettingActivity a;
    private NavController nav;

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        AccountRoutes.reset();
        SettingRoutes.reset();
        // Built without an intent, so no device serial reaches the settings.
        a = Robolectric.buildActivity(NewSettingActivity.class).setup().get();
        nav = nav(a);
    }

    @Test
    public void feedbackWithTwoImagesReceivedWhole() throws Exception {
        tap(a, R.id.settings_feedback);
        waitForScreen(nav, R.id.settingFeedbackFragment);
        // This row picks the category that the detail page shows in feedback_detail_type.
        tap(a, R.id.set_feedback_waring);
        waitForScreen(nav, R.id.settingFeedbackDetailFragment);
        assertEquals("警灯", ((TextView) a.findViewById(R.id.feedback_detail_type)).getText().toString());
        type(a, R.id.feedback_detail_desc_edit, "警灯不亮");
        type(a, R.id.feedback_detail_contact, "13600000001");
        // The counter shows the description's length against the limit: four characters typed give
        // "4/500".
        assertEquals("4/500", ((TextView) a.findViewById(R.id.feedback_detail_words_count)).getText().toString());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        // The picker ignores taps that come too soon, so the main looper clock is moved on one
        // second before the tap.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the picker ignores fast taps
        tap(a, R.id.feedback_detail_add_image);
        ArrayList<LocalMedia> picked = new ArrayList<>();
        // Files of 3 and 4 bytes let the uploads be told apart by size; the 4-byte file at upload
        // index 1 shows they are sent in pick order.
        for (int n = 3; n <= 4; n++) {
            File f = new File(a.getCacheDir(), "img" + n + ".jpg");
            Files.write(f.toPath(), new byte[n]);
            LocalMedia m = new LocalMedia();
            m.setRealPath(f.getPath());
            picked.add(m);
        }
        // The picked list goes straight into the selector's result listener, standing for the
        // user's choice in the picker.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
        tap(a, R.id.feedback_detail_submit);
        // The report is awaited first; by then both uploads it refers to have been received.
        waitFor("提交成功", () -> SettingRoutes.reports().size() == 1);
        assertEquals(2, SettingRoutes.uploads().size());
        assertEquals(4, SettingRoutes.uploads().get(1).data.length);
        assertEquals("警灯不亮", SettingRoutes.reports().get(0).getAsJsonObject("reportVO").get("content").getAsString());
        assertEquals(2, SettingRoutes.reports().get(0).getAsJsonArray("pictureList").size());
    }

    @Test
    public void aboutTheAppOffersANewerRelease() throws Exception {
        DeviceRoutes.putFile("czi-9.apk", new byte[2048]);
        AccountRoutes.publishRelease(9, "1.0.9", false, "修复问题", "czi-9.apk");
        tap(a, R.id.settings_about_czi);
        waitForScreen(nav, R.id.settingCziFragment);
        // The app reports its own version as "v1.0.7", lower than the published 1.0.9, so a tip
        // must appear.
        assertEquals("v1.0.7", ((TextView) a.findViewById(R.id.app_version_text)).getText().toString());
        waitFor("the new-version tip", () -> a.findViewById(R.id.new_tip_view).getVisibility() == View.VISIBLE);
        tap(a, R.id.check_update_layout);
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // The APK is gone from the server: the failed download gives the button its start state back.
        DeviceRoutes.reset();
        // The dialog's editCallback is the download button, cast to reach its click handling and
        // state.
        DownLoadButton button = (DownLoadButton) ((EditDialog) ShadowDialog.getLatestDialog()).editCallback;
        button.performClick();
        // Asked with the activity as owner, the provider returns the model kept for that activity,
        // whose live state shows the failure.
        FirmwareViewModel model = new ViewModelProvider(a).get(FirmwareViewModel.class);
        waitFor("the failed download", () -> model.getDownloadStateLive().getValue() == ApkDownloadState.FAILED);
        assertEquals(DownLoadButton.State.START, button.state);
    }

    @Test
    public void logOutReturnsToLogin() throws Exception {
        StandIn.start();
        login(a, "13500000009");
        tap(a, R.id.settings_user_logout);
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity below still
        // returns it.
        waitFor("the login screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("com.garveria.czi.user.UserActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Logging out blanks the token to "" rather than removing the key.
        assertEquals("", a.getSharedPreferences("cziAppDev", 0).getString("userTokenInfo", null));
    }
}
