package com.garveria.czi.user;

import static com.garveria.czi.user.Screens.*;
import static com.garveria.czi.user.UserStart.startUser;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lktop.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

/** The form watchers' rules: 11-digit phone numbers, passwords of 6 or more on the login form. */
@RunWith(RobolectricTestRunner.class)
public class FormRulesTest {
    @Before
    public void setUp() throws Exception {
        StandIn.start();
    }

    @Test
    public void buttonsEnableOnlyOnCompleteInput() {
        UserActivity a = startUser();
        // Ten digits, one short of 11, must leave the send button off.
        type(a, R.id.user_login_phone_edt, "1380000000");
        assertFalse(a.findViewById(R.id.user_login_phone_btn).isEnabled());
        type(a, R.id.user_login_phone_edt, "13800000000");
        assertTrue(a.findViewById(R.id.user_login_phone_btn).isEnabled());
        tap(a, R.id.user_login_phone_pwd);
        waitForScreen(a, R.id.userLoginPwdFragment);
        type(a, R.id.user_login_pwd_account, "13800000000");
        // A password of 5 characters keeps the button off, while 6 (typed next) turns it on, with
        // the account already complete.
        type(a, R.id.user_login_pwd_password, "12345");
        assertFalse(a.findViewById(R.id.user_login_pwd_btn).isEnabled());
        type(a, R.id.user_login_pwd_password, "123456");
        assertTrue(a.findViewById(R.id.user_login_pwd_btn).isEnabled());
    }
}
