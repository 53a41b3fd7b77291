/*
 * Delivers the current value of a shared int holder to a one-argument callback from inside a
 * coroutine. invoke builds a fresh instance bound to the given continuation and runs it at once.
 * invokeSuspend reads holder.element only at that moment, so a write made after construction but
 * before the run is what the callback receives.
 */
package app.dev.tasks;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class IntCallbackContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;
    public final Ref.IntRef holder;

    public IntCallbackContinuation(Function1 callback, Ref.IntRef holder, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.holder = holder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new IntCallbackContinuation(callback, holder, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        IntCallbackContinuation intCallbackContinuation = (IntCallbackContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        intCallbackContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // The int is boxed because the callback takes an Object.
        callback.invoke(new Integer(holder.element));
        return Unit.INSTANCE;
    }
}
