package com.garveria.czi.user;

import static com.garveria.czi.user.Screens.*;
import static com.garveria.czi.user.UserStart.startUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garveria.czi.dev.common.activity.ListAndCenterActivity;
import com.google.gson.JsonParser;
import com.lktop.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.AccountRoutes;
import standin.StandIn;

/** Jobs 4, 5 and 8: log in by SMS code and by password against the stand-in; refusals show the code's messages. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Before
    public void setUp() throws Exception {
        StandIn.start();
        // Only 13800000001 exists at the start. The other numbers stay unknown until a test adds
        // them.
        AccountRoutes.addUser("13800000001", "pass1234");
    }

    @Test
    public void codeLoginRefusesAnUnknownUserAndAWrongCode() {
        UserActivity a = startUser();
        type(a, R.id.user_login_phone_edt, "13800000003");
        tap(a, R.id.user_login_phone_btn);
        // The agreement refusal is checked with no waiting, so it comes from the screen itself
        // before any request.
        assertEquals("请先同意用户协议", toast());
        toCodeScreen(a, "13800000003");
        typeCode(a, "0000");
        waitFor("no-user message", () -> "用户不存在".equals(toast()));
        AccountRoutes.addUser("13800000003", "pass1234");
        type(a, R.id.code_4, "1");
        waitFor("wrong-code message", () -> "验证码错误".equals(toast()));
    }

    @Test
    public void passwordLoginOpensTheHub() {
        UserActivity a = startUser();
        tap(a, R.id.user_login_phone_pwd);
        waitForScreen(a, R.id.userLoginPwdFragment);
        type(a, R.id.user_login_pwd_account, "13800000002");
        type(a, R.id.user_login_pwd_password, "pass1234");
        agree(a);
        tap(a, R.id.user_login_pwd_btn);
        waitFor("no-user message", () -> "用户不存在".equals(toast()));
        type(a, R.id.user_login_pwd_account, "13800000001");
        type(a, R.id.user_login_pwd_password, "wrong123");
        tap(a, R.id.user_login_pwd_btn);
        waitFor("wrong-password message", () -> "密码不正确".equals(toast()));
        // A refused password leaves the activity open on the form.
        assertFalse(a.isFinishing());
        type(a, R.id.user_login_pwd_password, "pass1234");
        tap(a, R.id.user_login_pwd_btn);
        // started() only peeks, so this condition can be checked over and over until the hub's
        // intent appears.
        waitFor("the hub", () -> ListAndCenterActivity.class.getName().equals(started(a)));
        assertEquals("13800000001", a.getSharedPreferences("cziAppDev", 0).getString("account", ""));
        // later requests send the saved token as it is: it holds its "Bearer " already
        String token = JsonParser.parseString(a.getSharedPreferences("cziAppDev", 0).getString("userTokenInfo", ""))
                .getAsJsonObject().get("accessToken").getAsString();
        assertTrue(token.startsWith("Bearer ") && "13800000001".equals(AccountRoutes.userOf(token)));
    }
}
