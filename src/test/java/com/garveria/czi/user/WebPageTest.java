package com.garveria.czi.user;

import static com.garveria.czi.user.Screens.nav;
import static com.garveria.czi.user.Screens.tap;
import static com.garveria.czi.user.Screens.waitForScreen;
import static com.garveria.czi.user.UserStart.startUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.garveria.czi.common.activity.WebViewActivity;
import com.lktop.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

/** The agreement and privacy pages: the links of the phone login, password login and register screens open
 *  WebViewActivity with the page's title, from the server the app is pointed at. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    @Test
    public void linksOpenThePagesFromTheServer() throws Exception {
        String base = StandIn.start();
        UserActivity a = startUser();
        tap(a, R.id.privacy);
        // getNextStartedActivity() removes the intent, so each later tap's intent is the next one
        // read.
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The activity is built from the captured intent, so it loads exactly the URL the link
        // passed in the "vebViewUrl" extra.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertEquals("隐私条款", ((TextView) web.findViewById(R.id.title)).getText().toString());
        assertEquals(page.getStringExtra("vebViewUrl"), shadowOf(web.binding.webView).getLastLoadedUrl());

        assertPagesFrom(base, a);
        tap(a, R.id.user_login_phone_pwd);
        waitForScreen(a, R.id.userLoginPwdFragment);
        assertPagesFrom(base, a);
        // Going up from the password login returns to the phone login, where the register link is.
        nav(a).navigateUp();
        waitForScreen(a, R.id.userLoginPhoneFragment);
        tap(a, R.id.user_login_phone_register);
        waitForScreen(a, R.id.registerHomeFragment);
        assertPagesFrom(base, a);
    }

    private static void assertPagesFrom(String base, UserActivity a) {
        // Each link is tapped and its intent is consumed in turn, agreement first and then
        // privacy.
        for (int link : new int[]{R.id.agreement, R.id.privacy}) {
            tap(a, link);
            assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("vebViewUrl").startsWith(base));
        }
    }
}
