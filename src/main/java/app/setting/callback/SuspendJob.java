/*
 * A template for coroutine blocks written in Java: a builder calls create to get a fresh job under
 * its completion, then invokeSuspend drives a two-state machine that calls run once and, after any
 * suspension, finishes when resumed. Subclasses supply only run and copy.
 */
package app.setting.callback;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A coroutine block given to launch (as `suspend CoroutineScope.() -> Unit`) or to requestHandle
 * (as `suspend () -> Unit`) whose body is one call of a suspend function: the class form the Java
 * callers construct, e.g. `new FirmwareRequestJob(viewModel, null)`.
 */
public abstract class SuspendJob extends SuspendLambda implements Function1<Object, Object>, Function2<Object, Object, Object> {
    /**
     * Stays 0 until run is called and is 1 afterwards; the resume that follows a suspension lands
     * in case 1.
     */
    private int label;

    protected SuspendJob(Continuation<Object> completion) {
        // Arity 2 matches the scope-and-continuation form; the one-argument form still works
        // because both invoke overloads rebuild the job through copy.
        super(2, completion);
    }

    /** The body: calls the suspend function with this as its continuation. */
    protected abstract Object run(Continuation<Object> continuation);

    /** A fresh instance with the same arguments, running under completion. */
    protected abstract SuspendJob copy(Continuation<Object> completion);

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) copy((Continuation<Object>) completion);
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        return (Continuation) copy((Continuation<Object>) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // create returns a copy, so the instance handed to launch only serves as a template and
        // each launch starts from label 0.
        return ((SuspendJob) (Object) create(scope, (Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invoke(Object completion) {
        return ((SuspendJob) (Object) create((Continuation<?>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // label is set before run, so the resume after a suspension enters case 1 instead
                // of calling run a second time.
                label = 1;
                Object r = run(this);
                if (r == IntrinsicsKt.getCOROUTINE_SUSPENDED()) return r;
                return Unit.INSTANCE;
            case 1:
                // A failed result rethrows the suspend function's exception into the coroutine.
                ResultKt.throwOnFailure(result);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
