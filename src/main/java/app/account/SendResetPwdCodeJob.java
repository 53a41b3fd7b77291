package app.account;

import app.setting.callback.SuspendJob;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

/** The password-reset code request (sendResetPwdCodeJob) as a requestHandle block; callback runs after a success. */
public final class SendResetPwdCodeJob extends SuspendJob {
    public final String phone;
    public final AuthViewModel viewModel;
    public final Function0 callback;

    public SendResetPwdCodeJob(String phone, AuthViewModel viewModel, Function0 callback, Continuation completion) {
        super(completion);
        this.phone = phone;
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    protected Object run(Continuation<Object> continuation) {
        return SendResetPwdCodeJobKt.sendResetPwdCodeJob(viewModel, phone, callback, continuation);
    }

    @Override
    protected SuspendJob copy(Continuation<Object> completion) {
        return new SendResetPwdCodeJob(phone, viewModel, callback, completion);
    }
}
