/*
 * Coroutine body that shows a warning toast on RecordFragment. create and invoke build a new
 * instance for the given continuation and run it straight away. invokeSuspend never suspends, so
 * each launch shows exactly one toast and completes.
 */
package app.localmusic.upload;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.garveria.czi.common.ext.ToastExtKt;

public final class UploadFailureCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ RecordFragment fragment;

    public UploadFailureCoroutine(RecordFragment recordFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = recordFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UploadFailureCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UploadFailureCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result is rethrown here, so no toast is shown in that case.
        ResultKt.throwOnFailure(obj);
        // The fragment captured at construction is the one that hosts the toast.
        ToastExtKt.showWarnToast(this.fragment, "上传失败");
        return Unit.INSTANCE;
    }
}
