/*
 * Runs showDialogAfterDelay as a coroutine body: the job passes itself as that function's
 * continuation, and copy produces a new job for the same fragment each time a builder starts it.
 */
package app.setting.callback;

import com.garveria.czi.setting.fragment.SettingDevFragment;
import kotlin.coroutines.Continuation;

/** The end of the firmware transfer (showDialogAfterDelay) as a coroutine block. */
public final class TransferCompleteCoroutine extends SuspendJob {
    public final SettingDevFragment fragment;

    public TransferCompleteCoroutine(SettingDevFragment fragment, Continuation completion) {
        super(completion);
        this.fragment = fragment;
    }

    @Override
    protected Object run(Continuation<Object> continuation) {
        return SettingDevDialogLambdaKt.showDialogAfterDelay(fragment, continuation);
    }

    @Override
    protected SuspendJob copy(Continuation<Object> completion) {
        return new TransferCompleteCoroutine(fragment, completion);
    }
}
