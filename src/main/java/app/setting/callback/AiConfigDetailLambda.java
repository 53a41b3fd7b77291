/*
 * Wraps one suspend call in the SuspendJob pattern: run passes this job as the continuation of
 * showLoadingAfterDelay, and copy rebuilds the job around the same fragment whenever a coroutine
 * builder asks for a fresh instance.
 */
package app.setting.callback;

import com.garveria.czi.setting.fragment.AiConfigDetailFragment;
import kotlin.coroutines.Continuation;

/** The AI detail screen's config read (showLoadingAfterDelay) as a coroutine block. */
public final class AiConfigDetailLambda extends SuspendJob {
    public final AiConfigDetailFragment fragment;

    public AiConfigDetailLambda(AiConfigDetailFragment fragment, Continuation completion) {
        super(completion);
        this.fragment = fragment;
    }

    @Override
    protected Object run(Continuation<Object> continuation) {
        return AiConfigDetailLambdaKt.showLoadingAfterDelay(fragment, continuation);
    }

    @Override
    protected SuspendJob copy(Continuation<Object> completion) {
        return new AiConfigDetailLambda(fragment, completion);
    }
}
