/*
 * Holds the view model, code and phone for one loginByCodeJob call, so Java code can pass it as a
 * suspend block. invoke forwards them together with the continuation it is given.
 */
package app.account;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** The class form the Java callers use for loginByCodeJob: hands the captured values on in the function's order. */
public final class LoginByCodeJob implements Function1<Continuation<? super Unit>, Object> {
    public final AuthViewModel viewModel;
    public final String code;
    public final String mobile;

    /**
     * The constructor takes code before mobile, but the function takes mobile first. The
     * continuation argument here is not kept.
     */
    public LoginByCodeJob(AuthViewModel viewModel, String code, String mobile, Continuation continuation) {
        this.viewModel = viewModel;
        this.code = code;
        this.mobile = mobile;
    }

    @Override
    public Object invoke(Continuation<? super Unit> continuation) {
        return LoginByCodeJobKt.loginByCodeJob(viewModel, mobile, code, continuation);
    }
}
