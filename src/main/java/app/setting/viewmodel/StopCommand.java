/*
 * Coroutine body that sends the device stop frame, the bytes 32, 0 and -13 encoded by
 * CommandEncoder, through the view model's shared writer. SpeechViewModel.requestStop launches it
 * on the IO dispatcher. invoke builds a fresh copy through create and runs invokeSuspend once,
 * which never suspends and returns Unit after the send.
 */
package app.setting.viewmodel;

import socket.AuthSession;
import kotlin.jvm.functions.Function2;
import app.command.CommandEncoder;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class StopCommand extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SpeechViewModel viewModel;

    public StopCommand(SpeechViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        return new StopCommand(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        StopCommand command = (StopCommand) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        command.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        AuthSession writer = this.viewModel.getWriter();
        // Same frame as SpeechViewModel.sendStop, which sends it on the caller's thread instead.
        byte[] command = CommandEncoder.encode((byte) 32, (byte) 0, (byte) -13);
        writer.send(command);
        return Unit.INSTANCE;
    }
}
