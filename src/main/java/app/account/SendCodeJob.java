/*
 * Holds the phone, code type, view model and callback for one sendCodeJob call, so Java code can
 * pass it as a suspend block. invoke forwards them together with the continuation it is given.
 */
package app.account;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The class form the Java callers use for sendCodeJob: hands the captured values on in the function's order. */
public final class SendCodeJob implements Function1<Continuation<? super Unit>, Object> {
    public final String mobile;
    public final int type;
    public final AuthViewModel viewModel;
    public final Function0 callback;

    /**
     * The phone comes first here but the view model comes first in the function. type is handed on
     * as the same int.
     */
    public SendCodeJob(String mobile, int type, AuthViewModel viewModel, Function0 callback, Continuation continuation) {
        this.mobile = mobile;
        this.type = type;
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public Object invoke(Continuation<? super Unit> continuation) {
        return SendCodeJobKt.sendCodeJob(viewModel, mobile, type, callback, continuation);
    }
}
