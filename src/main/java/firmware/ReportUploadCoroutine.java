/*
 * Captures everything the feedback submit needs: the files, the report body, the picture list, the
 * report API and the view model that receives the result. SuspendJob can then run
 * reportUploadCoroutine with them.
 */
package firmware;

import api.ReportApi;
import app.setting.callback.SuspendJob;
import com.garveria.czi.common.entity.ReportBodyEntity;
import java.util.List;
import kotlin.coroutines.Continuation;

/** The feedback submit (images, then the report: reportUploadCoroutine) as a coroutine block. */
public final class ReportUploadCoroutine extends SuspendJob {
    public final List files;
    public final ReportBodyEntity reportBody;
    public final List pictureList;
    public final ReportApi reportApi;
    public final FirmwareViewModel viewModel;

    public ReportUploadCoroutine(List files, ReportBodyEntity reportBody, List pictureList, ReportApi reportApi, FirmwareViewModel viewModel, Continuation completion) {
        super(completion);
        this.files = files;
        this.reportBody = reportBody;
        this.pictureList = pictureList;
        this.reportApi = reportApi;
        this.viewModel = viewModel;
    }

    @Override
    protected Object run(Continuation<Object> continuation) {
        // All five values go through unchanged, in the order reportUploadCoroutine takes them;
        // whether it suspends is up to that call and the continuation.
        return ReportUploadCoroutineKt.reportUploadCoroutine(files, reportBody, pictureList, reportApi, viewModel, continuation);
    }

    @Override
    protected SuspendJob copy(Continuation<Object> completion) {
        // copy passes the same list objects along, so both blocks see any change made to them.
        return new ReportUploadCoroutine(files, reportBody, pictureList, reportApi, viewModel, completion);
    }
}
