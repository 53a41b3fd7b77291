/*
 * Covers the account screens under NewSettingActivity. Every test starts from the state setUp
 * builds: logged in through SettingTestKit.login, the selector's first menu item starts the
 * settings activity, which is built from that very intent, and the user row opens the user screen
 * with a masked phone. The tests then change the password and remove the account with verification
 * codes that AccountRoutes records. Both flows must end by starting UserActivity, and removing the
 * account must also blank the stored token.
 */
package com.garveria.czi.setting;

import static com.garveria.czi.setting.SettingTestKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.navigation.NavController;

import com.garveria.czi.dev.common.activity.DeviceTypeSelectorActivity;
import com.lktop.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import standin.AccountRoutes;
import standin.StandIn;

/** Settings from the type selector's menu: the home rows, modify password and unregister against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingAccountTest {
    /**
     * Masking keeps the first three and last four digits, so "13900000009" shows as "139****0009".
     */
    static final String MOBILE = "13900000009";
    private NewSettingActivity a;
    private NavController nav;

    @Before
    public void setUp() throws Exception {
        StandIn.start();
        // Accounts are reset before login, so each test starts with only this user.
        AccountRoutes.reset();
        login(RuntimeEnvironment.getApplication(), MOBILE);
        DeviceTypeSelectorActivity selector = Robolectric.buildActivity(DeviceTypeSelectorActivity.class).setup().get();
        selector.findViewById(R.id.device_select_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The menu click is delivered by calling the popup's listener with item 0, which must
        // start the settings activity.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        // getNextStartedActivity removes the intent from the queue; building the settings activity
        // from it keeps any extras the selector set.
        Intent started = shadowOf(selector).getNextStartedActivity();
        a = Robolectric.buildActivity(NewSettingActivity.class, started).setup().get();
        nav = nav(a);
        assertEquals(R.id.settingHomeFragment, nav.getCurrentDestination().getId());
        // With no device context, the about-device and AI rows stay hidden.
        assertEquals(View.GONE, a.findViewById(R.id.settings_about_device).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.settings_ai).getVisibility());
        tap(a, R.id.settings_user);
        waitForScreen(nav, R.id.settingUserFragment);
        assertEquals("139****0009", ((TextView) a.findViewById(R.id.set_user_phone)).getText().toString());
    }

    @Test
    public void aShortAccountIsShownWhole() {
        // An empty account is stored, and leaving and re-entering the user screen makes it read
        // prefs again; an empty value must show as empty, not masked.
        a.getSharedPreferences("cziAppDev", 0).edit().putString("account", "").commit();
        // NavController calls must run on the main thread, hence runOnUiThread.
        a.runOnUiThread(nav::navigateUp);
        waitForScreen(nav, R.id.settingHomeFragment);
        tap(a, R.id.settings_user);
        waitForScreen(nav, R.id.settingUserFragment);
        assertEquals("", ((TextView) a.findViewById(R.id.set_user_phone)).getText().toString());
    }

    @Test
    public void modifyPassword() {
        tap(a, R.id.set_user_modify_pwd);
        waitForScreen(nav, R.id.settingModifyPwdFragment);
        tap(a, R.id.set_modify_pwd_send_code);
        // The code exists only after the send request reaches AccountRoutes, so it is polled
        // before being typed in.
        waitFor("the reset code", () -> AccountRoutes.lastCode(MOBILE, AccountRoutes.SCENE_RESET) != null);
        type(a, R.id.set_modify_pwd_code, AccountRoutes.lastCode(MOBILE, AccountRoutes.SCENE_RESET));
        type(a, R.id.set_modify_pwd_repwd, "newpass99");
        type(a, R.id.set_modify_pwd_repwd2, "newpass99");
        tap(a, R.id.set_modify_pwd_sure);
        // Both conditions are awaited: the server holds the new password and the result dialog is
        // showing.
        waitFor("修改成功", () -> "newpass99".equals(AccountRoutes.password(MOBILE)) && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        // Dismissing the dialog queues the move to login; idling the looper runs it before the
        // started activity is read.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("com.garveria.czi.user.UserActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unregister() {
        tap(a, R.id.set_user_cancel_account);
        waitForScreen(nav, R.id.settingUnregisterFragment);
        tap(a, R.id.set_unregister_send_code);
        waitFor("the unregister code", () -> AccountRoutes.lastCode(MOBILE, 5) != null);
        type(a, R.id.set_unregister_code, AccountRoutes.lastCode(MOBILE, 5));
        tap(a, R.id.setUnregisterConfirm);
        // Tapping confirm opens a second dialog at once, and its sure button sends the request.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.v2_op_sure).performClick();
        // The wait needs a dialog other than the confirm one, which is the result shown after the
        // server removed the user.
        waitFor("the account gone", () -> !AccountRoutes.hasUser(MOBILE) && ShadowDialog.getLatestDialog() != confirm);
        // The token is blanked to "" rather than removed; a removed key would read as the null
        // default.
        assertEquals("", a.getSharedPreferences("cziAppDev", 0).getString("userTokenInfo", null));
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("com.garveria.czi.user.UserActivity", shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
