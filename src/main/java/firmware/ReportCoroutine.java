/*
 * Makes no request. run posts the fixed Pair(3, 0) to requestResult and returns Unit at once, so
 * it never suspends.
 */
package firmware;

import app.setting.callback.SuspendJob;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** The feedback submit's failure (requestHandle's onError): posts Pair(3, 0), a report that did not succeed. */
public final class ReportCoroutine extends SuspendJob {
    public final FirmwareViewModel viewModel;

    public ReportCoroutine(FirmwareViewModel viewModel, Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    protected Object run(Continuation<Object> continuation) {
        viewModel.requestResult.postValue(new Pair<>(3, 0));
        return Unit.INSTANCE;
    }

    @Override
    protected SuspendJob copy(Continuation<Object> completion) {
        // copy carries only the view model over to the new completion.
        return new ReportCoroutine(viewModel, completion);
    }
}
