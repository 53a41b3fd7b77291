package app.localmusic.upload;

import com.garveria.czi.common.ext.ToastExtKt;

/**
 * Shows the upload-failure warning. Each start gets a fresh instance bound to the same fragment.
 */
public final class UploadFailureCoroutine extends c9.g_2 implements h9.p_2 {
    public final /* synthetic */ RecordFragment fragment;

    public UploadFailureCoroutine(RecordFragment recordFragment, a9.e_2 continuation) {
        super(2, continuation);
        this.fragment = recordFragment;
    }

    @Override
    public final a9.e_2 create(Object obj, a9.e_2 continuation) {
        return new UploadFailureCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UploadFailureCoroutine) create((q9.w_2) obj, (a9.e_2) obj2)).invokeSuspend(x8.j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.bumptech.glide.e_2.p0(obj);
        ToastExtKt.showWarnToast(this.fragment, "上传失败");
        return x8.j_2.a;
    }
}
