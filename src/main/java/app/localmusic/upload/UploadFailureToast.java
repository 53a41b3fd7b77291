/*
 * Coroutine body for a failed local music upload. It closes the fragment's uploadDialog if there
 * is one and shows a short processing-failure toast. Like the other suspend lambdas here, create
 * builds a new instance and invoke runs invokeSuspend once with Unit. Because it touches a dialog
 * and a toast, it belongs on the main thread.
 */
package app.localmusic.upload;

import kotlin.ResultKt;
import com.garveria.czi.common.ext.ToastExtKt;
import com.garveria.czi.dev.main.fragment.LocalMusicFragment;

import app.ui.dialog.LoadingDialog;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class UploadFailureToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocalMusicFragment fragment;

    public UploadFailureToast(LocalMusicFragment localMusicFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = localMusicFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UploadFailureToast(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UploadFailureToast uploadFailureToast = (UploadFailureToast) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        uploadFailureToast.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        LocalMusicFragment localMusicFragment = this.fragment;
        // A null uploadDialog is skipped, so the toast still appears when no dialog was ever
        // opened.
        LoadingDialog loadingDialog = localMusicFragment.uploadDialog;
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ToastExtKt.showShortToast(localMusicFragment, "处理失败");
        return Unit.INSTANCE;
    }
}
