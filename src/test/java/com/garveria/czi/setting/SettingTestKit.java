package com.garveria.czi.setting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.lktop.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import standin.AccountRoutes;

/** Drives the settings screens in tests: wait for the stand-ins' answers, type, tap, log a user in. */
final class SettingTestKit {
    private SettingTestKit() {}

    /**
     * Each of up to 300 rounds moves the looper clock 50 ms, which runs delayed posts, checks
     * cond, and then sleeps 20 ms of real time so worker threads can answer. The worst case is
     * about 15 s of looper time and 6 s of real time before the AssertionError naming what.
     */
    static void waitFor(String what, BooleanSupplier cond) {
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (cond.getAsBoolean()) return;
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /**
     * Returns null when no fragment has hostId. A different fragment type throws
     * ClassCastException.
     */
    static NavHostFragment host(Activity a, int hostId) {
        return (NavHostFragment) ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().findFragmentById(hostId);
    }

    static NavController nav(Activity a) {
        return host(a, R.id.setting_nav_host).getNavController();
    }

    /**
     * This is the fragment shown at the current destination, read from the host's child manager.
     * It can be null before the graph has navigated.
     */
    static Fragment current(NavHostFragment host) {
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static void waitForScreen(NavController nav, int destination) {
        // The null check comes first because getCurrentDestination() is null until the graph is
        // set.
        waitFor("screen " + destination, () -> nav.getCurrentDestination() != null && nav.getCurrentDestination().getId() == destination);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        // Idling runs whatever the text watchers posted, so button states are current when the
        // caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user with a live access token, saved as the app saves a login ("account", "userTokenInfo"). */
    static String login(android.content.Context a, String mobile) {
        AccountRoutes.addUser(mobile, "pass1234");
        String token = AccountRoutes.issueAccessToken(mobile);
        a.getSharedPreferences("cziAppDev", 0).edit().putString("account", mobile)
                .putString("userTokenInfo", "{\"accessToken\":\"" + token + "\",\"expiresTime\":0,\"refreshToken\":\"r\",\"userId\":\"u9\"}").commit();
        return token;
    }
}
