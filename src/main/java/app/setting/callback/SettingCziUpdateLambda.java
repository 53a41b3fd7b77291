/*
 * Binds a fragment and the LatestUpdateInfo to download into a SuspendJob so that Java code can
 * launch downloadUpdate; copy passes both references unchanged to every new instance.
 */
package app.setting.callback;

import com.garveria.czi.common.entity.LatestUpdateInfo;
import com.garveria.czi.setting.fragment.SettingCziFragment;
import kotlin.coroutines.Continuation;

/** The app update offer (downloadUpdate) as a coroutine block. */
public final class SettingCziUpdateLambda extends SuspendJob {
    public final SettingCziFragment fragment;
    public final LatestUpdateInfo info;

    public SettingCziUpdateLambda(SettingCziFragment fragment, LatestUpdateInfo info, Continuation completion) {
        super(completion);
        this.fragment = fragment;
        this.info = info;
    }

    @Override
    protected Object run(Continuation<Object> continuation) {
        // Hands COROUTINE_SUSPENDED, or a finished result, straight back to
        // SuspendJob.invokeSuspend.
        return SettingCziUpdateLambdaKt.downloadUpdate(fragment, info, continuation);
    }

    @Override
    protected SuspendJob copy(Continuation<Object> completion) {
        return new SettingCziUpdateLambda(fragment, info, completion);
    }
}
