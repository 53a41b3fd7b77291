/*
 * Lets simulateProcessingProgress run as a coroutine body: the job carries only the fragment and
 * passes itself as the continuation, and copy gives each launch a new job bound to the same
 * fragment.
 */
package app.setting.callback;

import com.garveria.czi.setting.fragment.SettingDevFragment;
import kotlin.coroutines.Continuation;

/** The upgrade's processing progress (simulateProcessingProgress) as a coroutine block. */
public final class ProcessingJobCoroutine extends SuspendJob {
    public final SettingDevFragment fragment;

    public ProcessingJobCoroutine(SettingDevFragment fragment, Continuation completion) {
        super(completion);
        this.fragment = fragment;
    }

    @Override
    protected Object run(Continuation<Object> continuation) {
        return SettingDevPollLambdaKt.simulateProcessingProgress(fragment, continuation);
    }

    @Override
    protected SuspendJob copy(Continuation<Object> completion) {
        return new ProcessingJobCoroutine(fragment, completion);
    }
}
