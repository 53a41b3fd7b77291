package app.dev.tasks;

import com.garveria.czi.common.entity.UserTokenInfo;
import com.garveria.czi.dev.common.activity.ListAndCenterActivity;

import socket.AuthSession;
import app.callback.ItemCallback;
import app.collect.LazyValue;
import app.coroutines.Continuation;
import app.coroutines.SuspendLambda;
import app.core.Unit;
import app.eventloop.CoroutineScope;
import app.util.ColorSpec;

public final class SaveAccessTokenContinuation extends SuspendLambda implements ItemCallback {
    public final String key;
    public final ListAndCenterActivity activity;

    public SaveAccessTokenContinuation(String str, ListAndCenterActivity listAndCenterActivity, Continuation continuation) {
        super(2, continuation);
        this.key = str;
        this.activity = listAndCenterActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveAccessTokenContinuation(this.key, this.activity, continuation);
    }

    @Override // app.callback.ItemCallback
    public final Object invoke(Object obj, Object obj2) {
        SaveAccessTokenContinuation saveAccessTokenContinuation = (SaveAccessTokenContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveAccessTokenContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String accessToken;
        com.bumptech.glide.e_2.p0(obj);
        LazyValue lazyInstance = AuthSession.lazyInstance;
        // The token is saved only while a session is logged in. Missing token info or a null token
        // is saved under key as an empty string.
        if (ColorSpec.getInstance().isLoggedIn()) {
            AuthSession authSession2 = ColorSpec.getInstance();
            int i = ListAndCenterActivity.DEFAULT_MODE;
            UserTokenInfo userTokenInfo = this.activity.getCenterViewModel().tokenInfo;
            if (userTokenInfo == null || (accessToken = userTokenInfo.getAccessToken()) == null) {
                accessToken = "";
            }
            // Saved under the key passed in, not one derived from the token.
            authSession2.saveAccessToken(this.key, accessToken);
        }
        return Unit.INSTANCE;
    }
}
