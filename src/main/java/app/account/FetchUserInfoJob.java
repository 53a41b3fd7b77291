package app.account;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** The class form the Java callers use for fetchUserInfoJob: hands the captured values on in the function's order. */
public final class FetchUserInfoJob implements Function1<Continuation<? super Unit>, Object> {
    public final AuthViewModel viewModel;

    public FetchUserInfoJob(AuthViewModel viewModel, Continuation continuation) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Continuation<? super Unit> continuation) {
        return FetchUserInfoJobKt.fetchUserInfoJob(viewModel, continuation);
    }
}
