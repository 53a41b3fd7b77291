/*
 * Exercises the hub's device list, the add-device screen, the QR picker and the account centre
 * through real activities. The test sets the server's state through DeviceRoutes, AccountRoutes
 * and SettingRoutes and reads it back through them. setUp clears the devices, saves a token under
 * TOKEN and binds the command service in-process. Tests then build screens and poll with waitFor,
 * which runs the main looper while requests finish on other threads. card waits for laid-out list
 * children, typeSn fills the add screen, and centreOfLoggedInUser replaces the token with one
 * issued for a registered user before opening the centre tab.
 */
package com.garveria.czi.dev.common;

import static com.garveria.czi.user.Screens.started;
import static com.garveria.czi.user.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.garveria.czi.common.activity.CustomScanActivity;
import com.garveria.czi.dev.common.activity.DevAddActivity;
import com.garveria.czi.dev.common.activity.ListAndCenterActivity;
import com.garveria.czi.dev.service.V2CommandHandlerService;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lktop.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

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
import standin.SettingRoutes;
import standin.StandIn;

/** The hub and the user's devices (issue 6) through the real screens, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceHubTest {
    /**
     * The access token saved in setUp. DeviceRoutes.listOf keys each account's devices by this
     * exact string.
     */
    static final String TOKEN = "Bearer hub-user";

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        // Clears devices left by earlier tests, so each test starts with an empty list.
        DeviceRoutes.reset();
        // Saves a token and an account number in cziAppDev so the screens start logged in.
        RuntimeEnvironment.getApplication().getSharedPreferences("cziAppDev", 0).edit()
                .putString("userTokenInfo", "{\"accessToken\":\"" + TOKEN + "\",\"expiresTime\":0,\"refreshToken\":\"r\",\"userId\":\"u1\"}")
                .putString("account", "13712345678").commit();
        // the command service, bound by the hub
        V2CommandHandlerService service = Robolectric.buildService(V2CommandHandlerService.class).create().get();
        // Registering the binder lets the hub's bindService connect to this service instance.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), V2CommandHandlerService.class), service.onBind(new Intent()));
    }

    /** Runs the main looper, its clock going on, until cond holds (requests go to the stand-in on other threads). */
    static void waitFor(String what, java.util.function.BooleanSupplier cond) {
        // Each round advances the looper clock 50 ms, so delayed posts run. 300 rounds let the
        // clock move 15 s while real time passes at least 3 s.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            if (cond.getAsBoolean()) return;
            // The real sleep lets server and network threads make progress between looper runs,
            // and an interrupt fails the test.
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    static RecyclerView list(Activity hub) {
        // Returns null until the hub's list layout has been inflated.
        return hub.findViewById(R.id.dev_list_rec);
    }

    /** The card of the device at pos, once the list shows n cards. */
    static View card(Activity hub, int n, int pos) {
        // Both the adapter's count and the number of laid-out children must equal n. The adapter
        // can hold items before layout has created their views, and getChildAt indexes only
        // laid-out views.
        waitFor(n + " cards", () -> list(hub) != null && list(hub).getAdapter() != null && list(hub).getAdapter().getItemCount() == n
                && list(hub).getChildCount() == n);
        return list(hub).getChildAt(pos);
    }

    @Test
    public void hubListsDevicesWithStateAndSimDates() {
        // States 0 and 2 show as 在线 and 忙线. Only the first device gets SIM effect and failure
        // times.
        DeviceRoutes.Device online = DeviceRoutes.make("MP12000001", 0, 30);
        online.effectTime = 1700000000;
        online.failureTime = 1731536000;
        DeviceRoutes.make("MP12000002", 2, 10);
        DeviceRoutes.listOf(TOKEN).add("MP12000001");
        DeviceRoutes.listOf(TOKEN).add("MP12000002");
        ListAndCenterActivity hub = Robolectric.buildActivity(ListAndCenterActivity.class).setup().get();
        View first = card(hub, 2, 0);
        // The SIM dates arrive after the card appears, so the test waits for a dash in the date
        // text.
        waitFor("SIM dates", () -> ((TextView) first.findViewById(R.id.sim_time)).getText().toString().contains("-"));
        assertEquals("MP12000001", ((TextView) first.findViewById(R.id.dev_list_item_sn)).getText().toString());
        assertEquals("在线", ((TextView) first.findViewById(R.id.dev_list_item_status)).getText().toString());
        assertEquals("忙线", ((TextView) card(hub, 2, 1).findViewById(R.id.dev_list_item_status)).getText().toString());
        // With no dates set, the second card shows the placeholder text.
        assertEquals("暂无数据", ((TextView) card(hub, 2, 1).findViewById(R.id.sim_time)).getText().toString());
    }

    @Test
    public void noDevicesShowsTheEmptyView() {
        ListAndCenterActivity hub = Robolectric.buildActivity(ListAndCenterActivity.class).setup().get();
        // With no devices, the empty content shows and the list container is hidden.
        waitFor("empty view", () -> hub.findViewById(R.id.dev_list_empty_content).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, hub.findViewById(R.id.dev_list_content).getVisibility());
    }

    @Test
    public void deleteFromTheCardRemovesTheDevice() {
        DeviceRoutes.make("MP12000003", 1, 20);
        DeviceRoutes.listOf(TOKEN).add("MP12000003");
        ListAndCenterActivity hub = Robolectric.buildActivity(ListAndCenterActivity.class).setup().get();
        // Delete first asks for confirmation, and the dialog's sure button sends the removal.
        card(hub, 1, 0).findViewById(R.id.delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.v2_op_sure).performClick();
        // Waits for the server's list to empty first, then for the hub to switch to the empty
        // view.
        waitFor("the device gone", () -> DeviceRoutes.listOf(TOKEN).isEmpty());
        waitFor("the empty view", () -> hub.findViewById(R.id.dev_list_empty_content).getVisibility() == View.VISIBLE);
    }

    static DevAddActivity typeSn(String sn) {
        DevAddActivity add = Robolectric.buildActivity(DevAddActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.snEdt)).setText(sn);
        // Idling the main looper applies any work the text change posted before the button is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        return add;
    }

    @Test
    public void snOfTenOrElevenCharactersEnablesConfirm() {
        // "MP1200000" has 9 characters, so confirm stays off. 10 and 11 characters turn it on, and
        // 12 turn it off again.
        DevAddActivity add = typeSn("MP1200000");
        assertFalse(add.findViewById(R.id.confirm_btn).isEnabled());
        ((EditText) add.findViewById(R.id.snEdt)).setText("MP12000001");
        assertTrue(add.findViewById(R.id.confirm_btn).isEnabled());
        ((EditText) add.findViewById(R.id.snEdt)).setText("MP120000011");
        assertTrue(add.findViewById(R.id.confirm_btn).isEnabled());
        ((EditText) add.findViewById(R.id.snEdt)).setText("MP1200000111");
        assertFalse(add.findViewById(R.id.confirm_btn).isEnabled());
    }

    @Test
    public void addBySnThenWrongAndExistingSnAreRefused() throws Exception {
        // The device exists but is on no account yet, so adding it succeeds.
        DeviceRoutes.make("MP12000004", 0, 25);
        DevAddActivity add = typeSn("MP12000004");
        add.findViewById(R.id.confirm_btn).performClick();
        waitFor("added", () -> DeviceRoutes.listOf(TOKEN).contains("MP12000004"));
        waitFor("closed", add::isFinishing);
        assertEquals("添加成功", toast());

        // The same SN again is refused with SN码已存在. A made-up SN is refused with SN码错误, and that
        // screen stays open.
        DevAddActivity again = typeSn("MP12000004");
        again.findViewById(R.id.confirm_btn).performClick();
        waitFor("exists", () -> "SN码已存在".equals(toast()));

        DevAddActivity wrong = typeSn("XX99999999");
        wrong.findViewById(R.id.confirm_btn).performClick();
        waitFor("wrong SN", () -> "SN码错误".equals(toast()));
        assertFalse(wrong.isFinishing());

        // The server can't be reached: the failure is shown.
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        // The freed port leaves requests with nothing listening, so the toast must start with
        // 请求失败.
        System.setProperty(app.network.ServerAddress.PROPERTY, "http://127.0.0.1:" + closed.getLocalPort());
        closed.close();
        DevAddActivity offline = typeSn("MP12000006");
        offline.findViewById(R.id.confirm_btn).performClick();
        waitFor("the failure", () -> toast() != null && toast().startsWith("请求失败"));
        StandIn.start();
    }

    @Test
    public void pickedQrImageGivesItsSn() throws Exception {
        // A 200 by 200 QR matrix holding the SN is painted black on white into an ARGB bitmap and
        // compressed to PNG, which relies on the real pixels of native graphics mode.
        BitMatrix m = new QRCodeWriter().encode("MP12000005", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap bmp = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 200; y++) for (int x = 0; x < 200; x++) bmp.setPixel(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The shadow content resolver hands these PNG bytes to whoever opens this URI.
        Uri uri = Uri.parse("content://media/external/images/media/5");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        CustomScanActivity scan = Robolectric.buildActivity(CustomScanActivity.class).setup().get();
        // Calls the result handler directly, as a return from the image picker would, with request
        // code 4371, RESULT_OK and the image URI.
        scan.onActivityResult(4371, Activity.RESULT_OK, new Intent().setData(uri));
        assertTrue(scan.isFinishing());
        assertEquals("MP12000005", shadowOf(scan).getResultIntent().getStringExtra("SCAN_RESULT"));
    }

    /** A user logged in at the stand-in, its token saved: the hub opened on the account centre. */
    static ListAndCenterActivity centreOfLoggedInUser() throws Exception {
        // The account is registered so the issued token belongs to a known user. The token is
        // saved without a Bearer prefix, unlike TOKEN, and replaces the one from setUp.
        AccountRoutes.addUser("13712345678", "pass1234");
        String token = AccountRoutes.issueAccessToken("13712345678");
        RuntimeEnvironment.getApplication().getSharedPreferences("cziAppDev", 0).edit()
                .putString("userTokenInfo", "{\"accessToken\":\"" + token + "\",\"expiresTime\":0,\"refreshToken\":\"r\",\"userId\":\"u1\"}").commit();
        ListAndCenterActivity hub = Robolectric.buildActivity(ListAndCenterActivity.class).setup().get();
        // After switching to the centre tab, the test waits for a shown logout row, which means
        // the centre page is laid out.
        hub.findViewById(R.id.tab_center).performClick();
        waitFor("the centre", () -> hub.findViewById(R.id.logout) != null && hub.findViewById(R.id.logout).isShown());
        return hub;
    }

    @Test
    public void nicknameChangedFromTheCentre() throws Exception {
        ListAndCenterActivity hub = centreOfLoggedInUser();
        TextView name = hub.findViewById(R.id.nickname);
        // Before any change, the centre shows the phone number as the name.
        waitFor("the loaded name", () -> "13712345678".equals(name.getText().toString()));
        hub.findViewById(R.id.edit_icon).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.v2_edit_dialog_value)).setText("小王");
        edit.findViewById(R.id.v2_edit_dialog_sure).performClick();
        waitFor("the new name", () -> "小王".equals(name.getText().toString()));
        // The new name is stored on the server as well as shown.
        assertEquals("小王", AccountRoutes.nickname("13712345678"));
    }

    /** The centre's tab is marked; feedback is submitted from it; password and unregister act on the saved number. */
    @Test
    public void centreRowsActOnTheLoggedInUser() throws Exception {
        ListAndCenterActivity hub = centreOfLoggedInUser();
        assertTrue(hub.findViewById(R.id.tab_center).isSelected());
        assertFalse(hub.findViewById(R.id.tab_device).isSelected());
        // The fragment pages that the centre's rows open are reached through this controller.
        NavController nav = Navigation.findNavController(hub.findViewById(R.id.nav_container));
        hub.findViewById(R.id.feedback).performClick();
        waitFor("the categories", () -> hub.findViewById(R.id.set_feedback_waring) != null);
        hub.findViewById(R.id.set_feedback_waring).performClick();
        // Picking the set_feedback_waring category must navigate to the detail page.
        waitFor("the detail", () -> nav.getCurrentDestination().getId() == R.id.settingFeedbackDetailFragment);
        ((EditText) hub.findViewById(R.id.feedback_detail_desc_edit)).setText("警灯不亮");
        hub.findViewById(R.id.feedback_detail_submit).performClick();
        // Exactly one report must reach SettingRoutes.
        waitFor("the report", () -> SettingRoutes.reports().size() == 1);

        // Pops back to the centre while keeping it, so the next row can be clicked.
        nav.popBackStack(R.id.centerHomeFragment, false);
        waitFor("the centre", () -> hub.findViewById(R.id.update_pwd) != null);
        hub.findViewById(R.id.update_pwd).performClick();
        waitFor("the password page", () -> hub.findViewById(R.id.set_modify_pwd_send_code) != null);
        hub.findViewById(R.id.set_modify_pwd_send_code).performClick();
        // The reset code goes to the saved account number without it being typed.
        waitFor("the code to the saved number", () -> AccountRoutes.lastCode("13712345678", AccountRoutes.SCENE_RESET) != null);

        nav.popBackStack(R.id.centerHomeFragment, false);
        waitFor("the centre", () -> hub.findViewById(R.id.unregister) != null);
        hub.findViewById(R.id.unregister).performClick();
        waitFor("the unregister page", () -> hub.findViewById(R.id.set_unregister_phone) != null);
        // The unregister page fills in the saved number.
        assertEquals("13712345678", ((TextView) hub.findViewById(R.id.set_unregister_phone)).getText().toString());
        hub.findViewById(R.id.set_unregister_send_code).performClick();
        // The code issued in scene 5 is read back from AccountRoutes and typed in.
        waitFor("the unregister code", () -> AccountRoutes.lastCode("13712345678", 5) != null);
        ((EditText) hub.findViewById(R.id.set_unregister_code)).setText(AccountRoutes.lastCode("13712345678", 5));
        hub.findViewById(R.id.setUnregisterConfirm).performClick();
        // Confirming needs a second step in a dialog, whose sure button completes the unregister.
        ShadowDialog.getLatestDialog().findViewById(R.id.v2_op_sure).performClick();
        waitFor("the account gone", () -> !AccountRoutes.hasUser("13712345678"));
    }

    @Test
    public void logoutReturnsToLogin() throws Exception {
        ListAndCenterActivity hub = centreOfLoggedInUser();
        hub.findViewById(R.id.logout).performClick();
        waitFor("the login screen", () -> "com.garveria.czi.user.UserActivity".equals(started(hub)));
        // peek leaves the intent in place. Masking with the three flags must leave NEW_TASK and
        // CLEAR_TASK set and NO_HISTORY clear, so the login starts in a fresh task.
        int flags = shadowOf(hub).peekNextStartedActivity().getFlags();
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                flags & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_HISTORY));
    }
}
