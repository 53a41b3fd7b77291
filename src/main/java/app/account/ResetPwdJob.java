/*
 * Holds the view model, phone, code and password for one resetPwdJob call, so Java code can pass
 * it as a suspend block. invoke forwards them together with the continuation it is given.
 */
package app.account;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** The class form the Java callers use for resetPwdJob: hands the captured values on in the function's order. */
public final class ResetPwdJob implements Function1<Continuation<? super Unit>, Object> {
    public final AuthViewModel viewModel;
    public final String code;
    public final String mobile;
    public final String password;

    /**
     * The constructor order is code, mobile, password, while the function takes mobile, code,
     * password, so only the code and the phone swap places.
     */
    public ResetPwdJob(AuthViewModel viewModel, String code, String mobile, String password, Continuation continuation) {
        this.viewModel = viewModel;
        this.code = code;
        this.mobile = mobile;
        this.password = password;
    }

    @Override
    public Object invoke(Continuation<? super Unit> continuation) {
        return ResetPwdJobKt.resetPwdJob(viewModel, mobile, code, password, continuation);
    }
}
