/*
 * Wraps the two splash-screen choices as a no-argument callback: mode 0 records agreement and
 * moves on to the user screen, and any other mode closes the splash activity. invoke always
 * delegates to runAction and returns Unit, so the object can be passed wherever a Function0 is
 * expected.
 */
package app.click;

import android.content.Intent;
import android.content.SharedPreferences;

import com.garveria.czi.common.activity.SplashActivity;
import com.garveria.czi.user.UserActivity;
import com.tencent.bugly.crashreport.CrashReport;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SplashAgreeAction extends Lambda implements Function0 {
    public final int mode;
    public final SplashActivity activity;

    public SplashAgreeAction(SplashActivity activity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                runAction();
                return unit;
            default:
                runAction();
                return unit;
        }
    }

    public final void runAction() {
        switch (this.mode) {
            case 0:
                SplashActivity splashActivity = this.activity;
                SharedPreferences sharedPreferences = splashActivity.preferences;
                // The activity must have set preferences already; a null value makes checkNotNull
                // throw before anything is saved.
                Intrinsics.checkNotNull(sharedPreferences);
                // apply() returns before the disk write completes, so the steps below do not wait
                // on storage.
                sharedPreferences.edit().putBoolean("agree", true).apply();
                // Crash reporting is started only on this path, after the agreement flag has been
                // recorded.
                CrashReport.initCrashReport(splashActivity.getApplicationContext(), "BUGLY_APP_ID", false);
                Intent intent = new Intent(splashActivity, UserActivity.class);
                splashActivity.startActivity(intent);
                // Finishing the splash after starting UserActivity takes it off the back stack, so
                // Back from the user screen does not return here.
                splashActivity.finish();
                return;
            default:
                this.activity.finish();
                return;
        }
    }
}
