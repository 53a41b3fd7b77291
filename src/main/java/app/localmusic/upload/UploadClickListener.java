package app.localmusic.upload;

import android.content.Context;
import android.view.View;

import app.ui.dialog.EditDialog;
import app.ui.dialog.UnitLambda;
import com.garveria.czi.common.ext.ToastExtKt;

/**
 * Variant 0 uploads the recording, variant 1 saves it, and any other value toggles playback.
 */
public final class UploadClickListener implements View.OnClickListener {
    public final /* synthetic */ int variant;
    public final /* synthetic */ RecordFragment fragment;

    public /* synthetic */ UploadClickListener(RecordFragment recordFragment, int i) {
        this.variant = i;
        this.fragment = recordFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UnitLambda unitLambda = UnitLambda.instance;
        int i = this.variant;
        RecordFragment recordFragment = this.fragment;
        switch (i) {
            case 0:
                int i2 = RecordFragment.DEFAULT_FLAG;
                u7.a_2.i(recordFragment, "this$0");
                // Upload is refused while the last send status is anything other than -16. When no
                // status has arrived yet it proceeds.
                if (recordFragment.getViewModel().sendLive.d() != null) {
                    Byte status = (Byte) recordFragment.getViewModel().sendLive.d();
                    if (status == null || status.byteValue() != -16) {
                        ToastExtKt.showWarnToast(recordFragment, "上传失败，请先停止播放");
                        return;
                    }
                }
                // The suggested name is the current epoch milliseconds as text, editable in the
                // dialog.
                String valueOf = String.valueOf(System.currentTimeMillis());
                Context requireContext = recordFragment.requireContext();
                u7.a_2.h(requireContext, "requireContext(...)");
                new EditDialog(requireContext, "上传录音", "确定", "取消", valueOf, null, unitLambda, new RecordResultCallback(recordFragment, 0)).show();
                return;
            case 1:
                int i3 = RecordFragment.DEFAULT_FLAG;
                u7.a_2.i(recordFragment, "this$0");
                String valueOf2 = String.valueOf(System.currentTimeMillis());
                Context requireContext2 = recordFragment.requireContext();
                u7.a_2.h(requireContext2, "requireContext(...)");
                new EditDialog(requireContext2, "保存录音", "确定", "取消", valueOf2, null, unitLambda, new RecordResultCallback(recordFragment, 1)).show();
                return;
            default:
                int i4 = RecordFragment.DEFAULT_FLAG;
                u7.a_2.i(recordFragment, "this$0");
                // A tap is ignored while playbackState is 1.
                if (recordFragment.playbackState == 1) {
                    return;
                }
                // A tap during an upload only stops it; the next tap starts playback.
                if (recordFragment.isUploading) {
                    recordFragment.isUploading = false;
                    recordFragment.getViewModel().sendStop();
                    return;
                }
                // Ongoing speech is stopped before PlaybackTask is launched.
                if (u7.a_2.b(recordFragment.getViewModel().durationLive.d(), Boolean.TRUE)) {
                    recordFragment.getViewModel().stopSpeech();
                }
                u7.a_2.p(com.bumptech.glide.c_2.n(recordFragment), kotlinx.coroutines.internal.n_2.a, new PlaybackTask(recordFragment, null), 2);
                return;
        }
    }
}
