/*
 * Captures the view model and the Function2 so that SuspendJob can run checkFirmwareCoroutine with
 * them.
 */
package firmware;

import app.setting.callback.SuspendJob;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The firmware list request handing the list to call (checkFirmwareCoroutine) as a coroutine block. */
public final class CheckFirmwareJob extends SuspendJob {
    public final FirmwareViewModel viewModel;
    public final Function2 call;

    public CheckFirmwareJob(FirmwareViewModel viewModel, Function2 call, Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
        this.call = call;
    }

    @Override
    protected Object run(Continuation<Object> continuation) {
        // The continuation is passed through, so either a suspension or checkFirmwareCoroutine's
        // result is returned as it is.
        return CheckFirmwareCoroutineKt.checkFirmwareCoroutine(viewModel, call, continuation);
    }

    @Override
    protected SuspendJob copy(Continuation<Object> completion) {
        // copy keeps both captured values and takes only the new completion.
        return new CheckFirmwareJob(viewModel, call, completion);
    }
}
