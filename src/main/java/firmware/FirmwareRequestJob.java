/*
 * Captures one view model so that SuspendJob can run fetchInfoCoroutine on it. run returns that
 * call's result or its suspension unchanged.
 */
package firmware;

import app.setting.callback.SuspendJob;
import kotlin.coroutines.Continuation;

/** The latest firmware request (fetchInfoCoroutine) as a coroutine block. */
public final class FirmwareRequestJob extends SuspendJob {
    public final FirmwareViewModel viewModel;

    public FirmwareRequestJob(FirmwareViewModel viewModel, Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    protected Object run(Continuation<Object> continuation) {
        return FetchInfoCoroutineKt.fetchInfoCoroutine(viewModel, continuation);
    }

    @Override
    protected SuspendJob copy(Continuation<Object> completion) {
        // copy keeps the view model and takes only the new completion.
        return new FirmwareRequestJob(viewModel, completion);
    }
}
