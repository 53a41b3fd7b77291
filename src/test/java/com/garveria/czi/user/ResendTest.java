package com.garveria.czi.user;

import static com.garveria.czi.user.Screens.*;
import static com.garveria.czi.user.UserStart.startUser;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.lktop.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.AccountRoutes;
import standin.StandIn;

/** The resend buttons send a new code (their callers pass no callback); back leads to the phone login. */
@RunWith(RobolectricTestRunner.class)
public class ResendTest {
    @Before
    public void setUp() throws Exception {
        StandIn.start();
        AccountRoutes.addUser("13600000001", "pass1234");
    }

    private static String text(UserActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The countdown runs on real time (60 s): the tap stands for one after it (performClick ignores the disabled state). */
    private static void resend(UserActivity a, int button, String mobile, int scene) {
        String first = AccountRoutes.lastCode(mobile, scene);
        tap(a, button);
        waitFor("a new code", () -> AccountRoutes.lastCode(mobile, scene) != null && !first.equals(AccountRoutes.lastCode(mobile, scene)));
    }

    @Test
    public void codeLoginResends() {
        UserActivity a = startUser();
        toCodeScreen(a, "13600000001");
        // The countdown label starts at 60 seconds right after the first send.
        assertEquals("60s后重发", text(a, R.id.time_count));
        // The code login uses scene 1.
        resend(a, R.id.time_count, "13600000001", 1);
        tap(a, R.id.back);
        waitForScreen(a, R.id.userLoginPhoneFragment);
    }

    @Test
    public void registerAndResetResend() {
        UserActivity a = startUser();
        toRegisterForm(a, "13600000002");
        // The register form uses scene 0.
        resend(a, R.id.user_register_send_code, "13600000002", 0);
        tap(a, R.id.user_register_back);
        // Back from the register form returns to its home screen, and the register link tapped
        // next leads on to the phone login.
        waitForScreen(a, R.id.registerHomeFragment);
        tap(a, R.id.user_login_phone_register);
        waitForScreen(a, R.id.userLoginPhoneFragment);
        toResetForm(a, "13600000001");
        resend(a, R.id.user_login_forget_send_code, "13600000001", AccountRoutes.SCENE_RESET);
    }
}
