package com.garveria.czi.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.lktop.R;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowToast;

/** Drives the user screens in tests: wait for the stand-in's answers, type, tap. */
public final class Screens {
    private Screens() {}

    /** Runs the main looper until cond holds (requests go to the stand-in on other threads). */
    public static void waitFor(String what, BooleanSupplier cond) {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            try { Thread.sleep(15); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    public static NavController nav(Activity a) {
        return Navigation.findNavController(a, R.id.user_nav_host);
    }

    public static void waitForScreen(Activity a, int destination) {
        waitFor("screen " + a.getResources().getResourceEntryName(destination),
                () -> nav(a).getCurrentDestination() != null && nav(a).getCurrentDestination().getId() == destination);
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The agreement radio flips on a press. */
    public static void agree(Activity a) {
        long t = SystemClock.uptimeMillis();
        a.findViewById(R.id.agreement_radio).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The class name of the activity a started next, or null (not consumed). */
    public static String started(Activity a) {
        Intent i = shadowOf(a).peekNextStartedActivity();
        return i == null || i.getComponent() == null ? null : i.getComponent().getClassName();
    }
}
