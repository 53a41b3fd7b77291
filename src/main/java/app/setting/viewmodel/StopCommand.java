package app.setting.viewmodel;

import socket.AuthSession;
import app.callback.ItemCallback;
import app.command.CommandEncoder;
import app.coroutines.Continuation;
import app.coroutines.impl.SuspendLambda;
import app.eventloop.CoroutineScope;
import app.kotlin.Unit;

/**
 * Sends the same three-byte command as sendStop, but from the IO dispatcher that requestStop
 * launches it on, so the socket write stays off the caller's thread.
 */
public final class StopCommand extends SuspendLambda implements ItemCallback {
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
        // invokeSuspend's result is discarded; the call always reports Unit.
        StopCommand command = (StopCommand) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        command.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        com.bumptech.glide.e_2.p0(result);
        AuthSession writer = this.viewModel.getWriter();
        byte[] command = CommandEncoder.encode((byte) 32, (byte) 0, (byte) -13);
        writer.send(command);
        return Unit.INSTANCE;
    }
}
