/*
 * Holds the view model for one logoutJob call, so Java code can pass it as a suspend block. invoke
 * forwards it with the continuation invoke receives, not the one given to the constructor.
 */
package app.account;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** The class form the Java callers use for logoutJob: hands the captured values on in the function's order. */
public final class LogoutJob implements Function1<Continuation<? super Unit>, Object> {
    public final AuthViewModel viewModel;

    public LogoutJob(AuthViewModel viewModel, Continuation continuation) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Continuation<? super Unit> continuation) {
        return LogoutJobKt.logoutJob(viewModel, continuation);
    }
}
