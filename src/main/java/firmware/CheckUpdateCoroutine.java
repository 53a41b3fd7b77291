/*
 * Captures one view model. run starts its checkUpdate with the given continuation and returns
 * whatever that returns, including the suspension marker.
 */
package firmware;

import app.setting.callback.SuspendJob;
import kotlin.coroutines.Continuation;

/** The app update check (FirmwareViewModel.checkUpdate) as a coroutine block. */
public final class CheckUpdateCoroutine extends SuspendJob {
    public final FirmwareViewModel viewModel;

    public CheckUpdateCoroutine(FirmwareViewModel viewModel, Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    protected Object run(Continuation<Object> continuation) {
        return viewModel.checkUpdate(continuation);
    }

    @Override
    protected SuspendJob copy(Continuation<Object> completion) {
        // A fresh block over the same view model for another completion.
        return new CheckUpdateCoroutine(viewModel, completion);
    }
}
