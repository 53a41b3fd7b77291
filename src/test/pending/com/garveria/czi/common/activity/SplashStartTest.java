package com.garveria.czi.common.activity;

import static com.garveria.czi.user.Screens.started;
import static com.garveria.czi.user.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.garveria.czi.dev.common.activity.ListAndCenterActivity;
import com.garveria.czi.user.UserActivity;
import com.lktop.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.AccountRoutes;
import standin.StandIn;

/** Jobs 1-2: the first launch asks for consent; a later launch refreshes the saved token. */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {
    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    @Test
    public void firstLaunchAgreeOpensLogin() {
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.sure).performClick();
        assertTrue(a.getSharedPreferences("cziAppDev", 0).getBoolean("agree", false));
        assertEquals(UserActivity.class.getName(), started(a));
    }

    @Test
    public void savedTokenGoesToTheHubAndAStaleOneToLogin() {
        AccountRoutes.addUser("13700000001", "pass1234");
        android.content.SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("cziAppDev", 0);
        prefs.edit().putBoolean("agree", true).putString("userTokenInfo", "{\"accessToken\":\"Bearer x\",\"expiresTime\":0,\"refreshToken\":\""
                + AccountRoutes.issueRefreshToken("13700000001") + "\",\"userId\":\"13700000001\"}").commit();
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("the hub", () -> ListAndCenterActivity.class.getName().equals(started(a)));
        prefs.edit().putString("userTokenInfo", "{\"accessToken\":\"\",\"expiresTime\":0,\"refreshToken\":\"stale\",\"userId\":\"\"}").commit();
        SplashActivity b = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("the login", () -> UserActivity.class.getName().equals(started(b)));
    }
}
