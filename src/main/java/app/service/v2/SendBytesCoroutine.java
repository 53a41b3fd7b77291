/*
 * Coroutine body that PacketDispatcher launches for command code 44, holding the service and the
 * whole packet. create copies it with a new continuation, and invoke builds that copy and runs its
 * body at once.
 */
package app.service.v2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.garveria.czi.dev.service.V2CommandHandlerService;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SendBytesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final V2CommandHandlerService service;
  public final byte[] data;

    public SendBytesCoroutine(V2CommandHandlerService service, byte[] data, Continuation continuation) {
        super(2, continuation);
        this.service = service;
        this.data = data;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SendBytesCoroutine(this.service, this.data, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        SendBytesCoroutine coroutine = (SendBytesCoroutine) create((CoroutineScope) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // Whatever the body returns is dropped; invoke always reports Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed in when the coroutine resumes is thrown here instead of being ignored.
        kotlin.ResultKt.throwOnFailure(obj);
        V2CommandHandlerService v2CommandHandlerService = this.service;
        v2CommandHandlerService.getClass();
        return Unit.INSTANCE;
    }
}
