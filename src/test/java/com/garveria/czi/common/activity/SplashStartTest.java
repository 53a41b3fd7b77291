/*
 * Starts SplashActivity under different saved values in the cziAppDev preferences and checks where
 * it leads. With nothing saved, the consent dialog appears. Sure stores agree and starts
 * UserActivity, whose SMS-code login then reaches the hub, while cancel finishes the splash with
 * nothing started. With agree and a token saved, a refresh token issued by AccountRoutes leads to
 * the hub, an unknown one leads to login, and an unreachable server leads to a toast.
 */
package com.garveria.czi.common.activity;

import static com.garveria.czi.user.Screens.*;
import static org.robolectric.Shadows.shadowOf;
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

/** Jobs 1-2: the first launch asks for consent (agree leads on to login and the hub); a later launch refreshes the saved token. */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {
    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    @Test
    public void firstLaunchAgreeOpensLogin() {
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The consent dialog is shown during setup, so it is already the latest dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.sure).performClick();
        // Sure stores agree as true, the same flag the later tests set in advance to get past
        // consent.
        assertTrue(a.getSharedPreferences("cziAppDev", 0).getBoolean("agree", false));
        assertEquals(UserActivity.class.getName(), started(a));
        // on to the phone login, its code and the hub (the README's start on a first launch)
        AccountRoutes.addUser("13700000002", "pass1234");
        // UserActivity is built from the intent the splash started, so any extras the splash put
        // on it reach the login screen.
        UserActivity u = Robolectric.buildActivity(UserActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        toCodeScreen(u, "13700000002");
        // The code typed is the last one AccountRoutes issued for this number in scene 1.
        typeCode(u, AccountRoutes.lastCode("13700000002", 1));
        waitFor("the hub", () -> ListAndCenterActivity.class.getName().equals(started(u)));
    }

    @Test
    public void firstLaunchCancelEnds() {
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        assertTrue(a.isFinishing());
        // started gives null here, because nothing was launched.
        assertEquals(null, started(a));
    }

    @Test
    public void networkFailureShowsTheToast() throws Exception {
        // Binding port 0 picks a free port. Pointing the server address at that port and then
        // closing the socket leaves requests with nothing listening.
        java.net.ServerSocket closed = new java.net.ServerSocket(0);
        System.setProperty(app.network.ServerAddress.PROPERTY, "http://127.0.0.1:" + closed.getLocalPort());
        closed.close();
        // agree is set in advance so no consent dialog appears, and a saved refresh token sends
        // the splash to the network, where it fails.
        RuntimeEnvironment.getApplication().getSharedPreferences("cziAppDev", 0).edit().putBoolean("agree", true)
                .putString("userTokenInfo", "{\"refreshToken\":\"r\"}").commit();
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("the network toast", () -> "网络开小差了".equals(com.garveria.czi.user.Screens.toast()));
        assertEquals(null, started(a));
        StandIn.start();
    }

    @Test
    public void savedTokenGoesToTheHubAndAStaleOneToLogin() {
        AccountRoutes.addUser("13700000001", "pass1234");
        android.content.SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("cziAppDev", 0);
        // The token has an expiresTime of 0 and a refresh token that AccountRoutes issued for the
        // user. The splash reaches the hub only when that refresh is accepted.
        prefs.edit().putBoolean("agree", true).putString("userTokenInfo", "{\"accessToken\":\"Bearer x\",\"expiresTime\":0,\"refreshToken\":\""
                + AccountRoutes.issueRefreshToken("13700000001") + "\",\"userId\":\"13700000001\"}").commit();
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("the hub", () -> ListAndCenterActivity.class.getName().equals(started(a)));
        // The same preferences with an unknown refresh token and an empty access token must lead
        // to login instead.
        prefs.edit().putString("userTokenInfo", "{\"accessToken\":\"\",\"expiresTime\":0,\"refreshToken\":\"stale\",\"userId\":\"\"}").commit();
        SplashActivity b = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor("the login", () -> UserActivity.class.getName().equals(started(b)));
    }
}
