/*
 * Holds the view model and credentials for one loginPasswordJob call, so Java code can pass it as
 * a suspend block. invoke forwards them together with the continuation it is given.
 */
package app.account;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/** The class form the Java callers use for loginPasswordJob: hands the captured values on in the function's order. */
public final class LoginPasswordJob implements Function1<Continuation<? super Unit>, Object> {
    public final AuthViewModel viewModel;
    public final String password;
    public final String username;

    /**
     * The constructor takes the password before the username, the reverse of the function's order.
     * Swapping them at the call site would send the two fields exchanged.
     */
    public LoginPasswordJob(AuthViewModel viewModel, String password, String username, Continuation continuation) {
        this.viewModel = viewModel;
        this.password = password;
        this.username = username;
    }

    @Override
    public Object invoke(Continuation<? super Unit> continuation) {
        return LoginPasswordJobKt.loginPasswordJob(viewModel, username, password, continuation);
    }
}
