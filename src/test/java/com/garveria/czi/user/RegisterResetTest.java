package com.garveria.czi.user;

import static com.garveria.czi.user.Screens.*;
import static com.garveria.czi.user.UserStart.startUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.lktop.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.AccountRoutes;
import standin.StandIn;

/** Jobs 6 and 7: register a new user and reset a forgotten password against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterResetTest {
    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    @Test
    public void registerThenTheSuccessPage() {
        UserActivity a = startUser();
        toRegisterForm(a, "13900000001");
        String code = AccountRoutes.lastCode("13900000001", 0);
        type(a, R.id.user_register_code, code);
        type(a, R.id.user_register_pwd, "12345678");
        type(a, R.id.user_register_pwd2, "12345678");
        tap(a, R.id.user_register_btn);
        // 12345678 is digits only, one kind of character, so the strength rule refuses it before
        // the match check. The refusal comes from the screen with no wait.
        assertEquals("密码应由8位字母、数字和特殊字符两种或以上组成", toast());
        type(a, R.id.user_register_pwd, "abcd1234");
        tap(a, R.id.user_register_btn);
        // abcd1234 passes the strength rule, but the confirm box still holds 12345678, so the
        // mismatch refusal shows.
        assertEquals("两次密码不一致", toast());
        assertFalse(AccountRoutes.hasUser("13900000001"));
        type(a, R.id.user_register_pwd2, "abcd1234");
        tap(a, R.id.user_register_btn);
        waitForScreen(a, R.id.userSuccessFragment);
        assertEquals("注册成功", ((TextView) a.findViewById(R.id.user_success_tip)).getText().toString());
        assertEquals("abcd1234", AccountRoutes.password("13900000001"));
        tap(a, R.id.user_success_btn);
        // The success button leads on to the password login.
        waitForScreen(a, R.id.userLoginPwdFragment);
    }

    @Test
    public void resetAForgottenPassword() {
        AccountRoutes.addUser("13900000002", "old12345");
        UserActivity a = startUser();
        toResetForm(a, "13900000002");
        // A reset uses the SCENE_RESET code, not the registration scene's.
        type(a, R.id.user_login_forget_code, AccountRoutes.lastCode("13900000002", AccountRoutes.SCENE_RESET));
        type(a, R.id.user_login_forget_repwd, "new12345");
        type(a, R.id.user_login_forget_repwd2, "new12345");
        tap(a, R.id.user_login_forget_btn);
        waitForScreen(a, R.id.userSuccessFragment);
        assertEquals("new12345", AccountRoutes.password("13900000002"));
    }
}
