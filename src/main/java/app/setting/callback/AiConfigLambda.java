/*
 * Has the same SuspendJob shape as the detail-screen job, for the cover fragment: the job itself
 * is the continuation of showLoadingAfterDelay, and copy keeps the fragment reference for each new
 * instance.
 */
package app.setting.callback;

import com.garveria.czi.setting.fragment.AiConfigFragment;
import kotlin.coroutines.Continuation;

/** The AI cover screen's config read (showLoadingAfterDelay) as a coroutine block. */
public final class AiConfigLambda extends SuspendJob {
    public final AiConfigFragment fragment;

    public AiConfigLambda(AiConfigFragment fragment, Continuation completion) {
        super(completion);
        this.fragment = fragment;
    }

    @Override
    protected Object run(Continuation<Object> continuation) {
        return AiConfigLambdaKt.showLoadingAfterDelay(fragment, continuation);
    }

    @Override
    protected SuspendJob copy(Continuation<Object> completion) {
        return new AiConfigLambda(fragment, completion);
    }
}
