/*
 * Coroutine body that runs a no-argument callback supplied by the caller. invoke builds a copy
 * bound to the given continuation and runs its body at once with Unit, so throwOnFailure never
 * sees a failed result on this path.
 */
package app.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class CallbackInvoker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 callback;

    public CallbackInvoker(Function0 callback, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CallbackInvoker) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CallbackInvoker(this.callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        Function0 callback = this.callback;
        // When there is no callback, nothing runs and the body returns null instead of Unit; that
        // return value is the only visible difference.
        if (callback == null) {
            return null;
        }
        callback.invoke();
        return Unit.INSTANCE;
    }
}
