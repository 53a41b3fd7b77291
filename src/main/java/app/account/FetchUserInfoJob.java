package app.account;

import app.setting.callback.SuspendJob;
import kotlin.coroutines.Continuation;

/** The user info request (fetchUserInfoJob) as a requestHandle block. */
public final class FetchUserInfoJob extends SuspendJob {
    public final AuthViewModel viewModel;

    public FetchUserInfoJob(AuthViewModel viewModel, Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    protected Object run(Continuation<Object> continuation) {
        return FetchUserInfoJobKt.fetchUserInfoJob(viewModel, continuation);
    }

    @Override
    protected SuspendJob copy(Continuation<Object> completion) {
        return new FetchUserInfoJob(viewModel, completion);
    }
}
