package app.dev.tasks;

import com.garveria.czi.common.entity.UserTokenInfo;
import com.garveria.czi.dev.common.activity.ListAndCenterActivity;

import socket.AuthSession;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class SaveAccessTokenContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String address;
    public final ListAndCenterActivity activity;

    public SaveAccessTokenContinuation(String address, ListAndCenterActivity activity, Continuation continuation) {
        super(2, continuation);
        this.address = address;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveAccessTokenContinuation(this.address, this.activity, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        SaveAccessTokenContinuation saveAccessTokenContinuation = (SaveAccessTokenContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveAccessTokenContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String accessToken;
        kotlin.ResultKt.throwOnFailure(obj);
        // The token is saved for the relay at address, which is then opened if it is not. Missing
        // token info or a null token is saved as an empty string.
        {
            AuthSession session = AuthSession.getInstance();
            UserTokenInfo userTokenInfo = this.activity.getCenterViewModel().tokenInfo;
            if (userTokenInfo == null || (accessToken = userTokenInfo.getAccessToken()) == null) {
                accessToken = "";
            }
            // Saved under the address passed in, not one derived from the token.
            session.saveAccessToken(this.address, accessToken);
            if (!session.isConnected()) session.connect();
        }
        return Unit.INSTANCE;
    }
}
