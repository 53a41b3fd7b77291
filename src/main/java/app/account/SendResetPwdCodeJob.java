/*
 * Holds the phone, view model and callback for one sendResetPwdCodeJob call, so Java code can pass
 * it as a suspend block. invoke forwards them together with the continuation it is given.
 */
package app.account;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The class form the Java callers use for sendResetPwdCodeJob: hands the captured values on in the function's order. */
public final class SendResetPwdCodeJob implements Function1<Continuation<? super Unit>, Object> {
    public final String phone;
    public final AuthViewModel viewModel;
    public final Function0 callback;

    /**
     * The phone comes first here but after the view model in the function. callback is a raw
     * Function0 and is handed on as it is.
     */
    public SendResetPwdCodeJob(String phone, AuthViewModel viewModel, Function0 callback, Continuation continuation) {
        this.phone = phone;
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public Object invoke(Continuation<? super Unit> continuation) {
        return SendResetPwdCodeJobKt.sendResetPwdCodeJob(viewModel, phone, callback, continuation);
    }
}
