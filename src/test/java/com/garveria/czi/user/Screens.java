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
        // idle() runs only tasks that are already due and does not move the looper clock. Between
        // checks, a 15 ms real sleep lets request threads finish. The worst case is 2000 rounds,
        // about 30 s, before the AssertionError.
        for (int i = 0; i < 2000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            try { Thread.sleep(15); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    public static NavController nav(Activity a) {
        // Resolves the controller from the nav host view each time, so it always reflects the
        // current activity layout.
        return Navigation.findNavController(a, R.id.user_nav_host);
    }

    public static void waitForScreen(Activity a, int destination) {
        // The timeout message names the destination by its resource entry name rather than the
        // number.
        waitFor("screen " + a.getResources().getResourceEntryName(destination),
                () -> nav(a).getCurrentDestination() != null && nav(a).getCurrentDestination().getId() == destination);
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        // Idling lets the text watchers' posted work, such as enabling buttons, finish before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(Activity a, int id) {
        // performClick() calls the click listener even when the view is disabled, so a tap here
        // can stand in for one that the UI would not allow yet.
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The agreement radio flips on a press. */
    public static void agree(Activity a) {
        // Only ACTION_DOWN at (1,1) is sent, with no ACTION_UP, because the radio flips on the
        // press. A second call would flip it back.
        long t = SystemClock.uptimeMillis();
        a.findViewById(R.id.agreement_radio).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
    }

    /** The phone login: number, agreement, send: on to the code screen. */
    public static void toCodeScreen(Activity a, String mobile) {
        // The agreement is given after the number is typed, so the send tap goes through rather
        // than showing the agreement toast.
        type(a, R.id.user_login_phone_edt, mobile);
        agree(a);
        tap(a, R.id.user_login_phone_btn);
        waitForScreen(a, R.id.loginCodeFragment);
    }

    /** Types a code into the code screen's 4 boxes. */
    public static void typeCode(Activity a, String code) {
        // code needs at least 4 characters, one per box, or substring throws. Each box is typed
        // and idled in order.
        int[] boxes = {R.id.code_1, R.id.code_2, R.id.code_3, R.id.code_4};
        for (int i = 0; i < 4; i++) type(a, boxes[i], code.substring(i, i + 1));
    }

    /** From the phone login to the register form: number, agreement, send. */
    public static void toRegisterForm(Activity a, String mobile) {
        // The phone login's register link opens the register home. Its account field and send
        // button lead to the form once the code is sent.
        tap(a, R.id.user_login_phone_register);
        waitForScreen(a, R.id.registerHomeFragment);
        type(a, R.id.account, mobile);
        agree(a);
        tap(a, R.id.send_code);
        waitForScreen(a, R.id.userRegisterFragment);
    }

    /** From the phone login to the reset form: password login, forgotten, number, send; the form's account field. */
    public static void toResetForm(Activity a, String mobile) {
        // The route runs through the password login's forgotten-password link. Unlike
        // registration, no agreement tap is made here.
        tap(a, R.id.user_login_phone_pwd);
        waitForScreen(a, R.id.userLoginPwdFragment);
        tap(a, R.id.user_login_pwd_forget_pwd);
        waitForScreen(a, R.id.forgetPwdHomeFragment);
        type(a, R.id.account, mobile);
        tap(a, R.id.send_code);
        waitForScreen(a, R.id.userForgetPwdFragment);
        // The number typed on the home screen is typed again into the form's own account field.
        type(a, R.id.user_login_forget_edt, mobile);
    }

    public static String toast() {
        // Returns the text of the most recent toast, or null if none has been shown.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The class name of the activity a started next, or null (not consumed). */
    public static String started(Activity a) {
        // peekNextStartedActivity() leaves the intent in place, so polling with this does not use
        // up what a later getNextStartedActivity() returns.
        Intent i = shadowOf(a).peekNextStartedActivity();
        return i == null || i.getComponent() == null ? null : i.getComponent().getClassName();
    }
}
