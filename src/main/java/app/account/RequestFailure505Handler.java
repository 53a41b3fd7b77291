package app.account;

import androidx.lifecycle.e0_2;

import app.base.Unit;
import app.coroutines.Continuation;
import app.coroutines.internal.SuspendLambda;
import app.callback.ItemCallback;
import app.util.AppLogger;
import app.base.CommandEvent;

public final class RequestFailure505Handler extends SuspendLambda implements ItemCallback {
    public Object message;
    public final AuthViewModel viewModel;

    public RequestFailure505Handler(AuthViewModel authViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = authViewModel;
    }

    @Override
    public final Object invoke(Object str, Object continuation) {
        RequestFailure505Handler handler = (RequestFailure505Handler) create((String) str, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RequestFailure505Handler requestFailureCallback505;
        requestFailureCallback505 = new RequestFailure505Handler(this.viewModel, continuation);
        requestFailureCallback505.message = obj;
        return requestFailureCallback505;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.e_2.p0(obj);
        String str = (String) this.message;
        e0_2 liveData = this.viewModel.resultLiveData;
        Integer num = new Integer(1);
        Integer num2 = new Integer(505);
        liveData.h(new CommandEvent(num, num2));
        AppLogger.log("mp10v2", "请求失败: " + str);
        return Unit.INSTANCE;
    }
}
