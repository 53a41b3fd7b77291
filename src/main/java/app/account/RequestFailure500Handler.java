/*
 * Failure callback that takes an error message, posts Pair(1, 500) to the view model's
 * resultLiveData and logs the message. Each invoke creates a fresh copy that holds the message and
 * runs its body straight away.
 */
package app.account;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.util.AppLogger;
import kotlin.Pair;

public final class RequestFailure500Handler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * create sets this before invokeSuspend reads it; invoke has already cast it to String.
     */
    public Object message;
    public final AuthViewModel viewModel;

    public RequestFailure500Handler(AuthViewModel authViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = authViewModel;
    }

    @Override
    public final Object invoke(Object str, Object continuation) {
        // The body's return value is dropped, and invoke always returns Unit.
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
        kotlin.ResultKt.throwOnFailure(obj);
        String str = (String) this.message;
        MutableLiveData liveData = this.viewModel.resultLiveData;
        // With the message "timeout", observers receive Pair(1, 500) and the log line ends in
        // "timeout". postValue delivers on the main thread, so failures that arrive close together
        // may collapse into the last pair.
        liveData.postValue(new Pair(1, 500));
        AppLogger.log("mp10v2", "请求失败: " + str);
        return Unit.INSTANCE;
    }
}
