package com.lktop.tools;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Starts the launcher activity under Robolectric outside Surefire and prints what it shows.
 * Robolectric only boots through its JUnit runner, so main() hands this class to JUnitCore.
 *   mvn -q test -Dtest=ShowLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class ShowLauncher {
    public static void main(String[] args) {
        // The property is set only when absent, so a value given with -D on the command line wins.
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        Result r = JUnitCore.runClasses(ShowLauncher.class);
        r.getFailures().forEach(f -> System.out.println("FAILED: " + f.getTrace()));
        System.out.println(r.wasSuccessful() ? "ShowLauncher: ok" : "ShowLauncher: failed");
        // The exit code follows the result, 0 on success and 1 on failure, so scripts can test it.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void show() throws Exception {
        System.out.println("servers' stand-in: " + standin.StandIn.start());
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.getPackageName());
        List<ResolveInfo> found = ctx.getPackageManager().queryIntentActivities(main, 0);
        // If the manifest resolves no launcher, the SplashActivity class name is tried instead.
        String launcher = found.isEmpty() ? "com.garveria.czi.common.activity.SplashActivity" : found.get(0).activityInfo.name;
        System.out.println("launcher activity: " + launcher + " (resolved from manifest: " + !found.isEmpty() + ")");
        Class<? extends android.app.Activity> cls;
        // If the class cannot be loaded, a note is printed and show() returns normally, so the run
        // still counts as passed.
        try {
            cls = Class.forName(launcher).asSubclass(android.app.Activity.class);
        } catch (ClassNotFoundException e) {
            System.out.println(launcher + " is not built yet: its sources wait on missing classes (pom.xml, NOT-BUILT)");
            return;
        }
        android.app.Activity a = Robolectric.buildActivity(cls).setup().get();
        // Tasks the activity posted while starting run before the tree is printed.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        dump(a.getWindow().getDecorView(), 0);
        // Only the most recent dialog is printed, and only if it is still showing.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog " + dialog.getClass().getSimpleName() + ":");
            dump(dialog.getWindow().getDecorView(), 1);
        }
    }

    private static void dump(View v, int depth) {
        // Returning here skips an invisible view and its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        // Only ids above 0x7f000000 are looked up by name; other ids print none.
        String id = v.getId() != View.NO_ID && v.getId() > 0x7f000000 ? safeName(v) : "";
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        // A leaf with neither an id name nor text is left out, but its position still counts
        // toward the depth of its siblings' children. Indentation stops at 20 levels, 40 spaces.
        // For example, a TextView at depth 2 with id title and text Hi prints four spaces, then
        // TextView #title "Hi".
        if (depth >= 0 && (!id.isEmpty() || !text.isEmpty() || v instanceof ViewGroup)) {
            System.out.println("  ".repeat(Math.min(depth, 20)) + v.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id) + text);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1);
        }
    }

    private static String safeName(View v) {
        // Any lookup failure yields an empty name, so the line prints without a # part instead of
        // the dump failing.
        try { return v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return ""; }
    }
}
