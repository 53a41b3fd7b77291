package app.account;

import androidx.lifecycle.e0_2;

import app.base.Unit;
import app.coroutines.Continuation;
import app.coroutines.internal.SuspendLambda;
import app.callback.ItemCallback;
import app.util.AppLogger;
import app.base.CommandEvent;

public final class RequestFailure500Handler extends SuspendLambda implements ItemCallback {
    public Object message;
    public final AuthViewModel viewModel;

    public RequestFailure500Handler(AuthViewModel authViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = authViewModel;
    }

    @Override
    public final Object invoke(Object str, Object continuation) {
        RequestFailure500Handler handler = (RequestFailure500Handler) create((String) str, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RequestFailure500Handler requestFailureCallback500;
        requestFailureCallback500 = new RequestFailure500Handler(this.viewModel, continuation);
        requestFailureCallback500.message = obj;
        return requestFailureCallback500;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.e_2.p0(obj);
        String str = (String) this.message;
        e0_2 liveData = this.viewModel.resultLiveData;
        Integer num = new Integer(1);
        Integer num2 = new Integer(500);
        liveData.h(new CommandEvent(num, num2));
        AppLogger.log("mp10v2", "请求失败: " + str);
        return Unit.INSTANCE;
    }
}
