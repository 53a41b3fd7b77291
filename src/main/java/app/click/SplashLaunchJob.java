/*
 * A coroutine block object for a splash activity. When launched, it ignores the scope it is given
 * and runs splashLaunchJob for the held activity with the launcher's continuation.
 */
package app.click;

import com.garveria.czi.common.activity.SplashActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/** The class form SplashActivity launches: runs splashLaunchJob for the activity. */
public final class SplashLaunchJob implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final SplashActivity activity;

    public SplashLaunchJob(SplashActivity activity, Continuation continuation) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return SplashLaunchJobKt.splashLaunchJob(activity, continuation);
    }
}
