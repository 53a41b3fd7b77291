package com.garveria.czi.user;

import static com.garveria.czi.user.Screens.tap;
import static com.garveria.czi.user.UserStart.startUser;
import static org.junit.Assert.assertEquals;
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

/** The agreement and privacy pages: the login screen's links open WebViewActivity with the page's title. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    @Test
    public void privacyLinkOpensThePage() throws Exception {
        StandIn.start();
        UserActivity a = startUser();
        tap(a, R.id.privacy);
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        assertEquals("隐私条款", ((TextView) web.findViewById(R.id.title)).getText().toString());
        assertEquals(page.getStringExtra("vebViewUrl"), shadowOf(web.binding.webView).getLastLoadedUrl());
    }
}
