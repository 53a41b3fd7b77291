/*
 * Click handling for three RecordFragment buttons, chosen by variant. Variant 0 opens an upload
 * dialog, but only after checking that playback has stopped. Variant 1 opens a save dialog. Any
 * other value starts device playback of the recording through PlaybackTask, or stops a running
 * upload. Both dialogs are prefilled with the current time in milliseconds, and the confirmed name
 * goes to RecordResultCallback with the same variant.
 */
package app.localmusic.upload;

import android.content.Context;
import android.view.View;

import app.ui.dialog.EditDialog;
import app.ui.dialog.UnitLambda;
import com.garveria.czi.common.ext.ToastExtKt;

public final class UploadClickListener implements View.OnClickListener {
    public final /* synthetic */ int variant;
    public final /* synthetic */ RecordFragment fragment;

    public /* synthetic */ UploadClickListener(RecordFragment recordFragment, int variant) {
        this.variant = variant;
        this.fragment = recordFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        UnitLambda unitLambda = UnitLambda.INSTANCE;
        int variant = this.variant;
        RecordFragment recordFragment = this.fragment;
        switch (variant) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recordFragment, "this$0");
                // Upload may go ahead when playStatusLive has no value or holds -16. Any other
                // value shows a warning toast and the dialog is not opened.
                if (recordFragment.getViewModel().playStatusLive.getValue() != null) {
                    Byte status = (Byte) recordFragment.getViewModel().playStatusLive.getValue();
                    if (status == null || status.byteValue() != -16) {
                        ToastExtKt.showWarnToast(recordFragment, "上传失败，请先停止播放");
                        return;
                    }
                }
                // The suggested name is the epoch millisecond count as digits, for example
                // "123456"; the user can edit it in the dialog.
                String suggestedName = String.valueOf(System.currentTimeMillis());
                Context requireContext = recordFragment.requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                new EditDialog(requireContext, "上传录音", "确定", "取消", suggestedName, null, unitLambda, new RecordResultCallback(recordFragment, 0)).show();
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recordFragment, "this$0");
                String suggestedName2 = String.valueOf(System.currentTimeMillis());
                Context requireContext2 = recordFragment.requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                new EditDialog(requireContext2, "保存录音", "确定", "取消", suggestedName2, null, unitLambda, new RecordResultCallback(recordFragment, 1)).show();
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recordFragment, "this$0");
                // While playbackState is 1, the click does nothing.
                if (recordFragment.playbackState == 1) {
                    return;
                }
                // If an upload is running, this click only stops it; no playback starts.
                if (recordFragment.isUploading) {
                    recordFragment.isUploading = false;
                    recordFragment.getViewModel().sendStop();
                    return;
                }
                // Device activity flagged by durationLiveData is stopped before PlaybackTask
                // begins.
                if (kotlin.jvm.internal.Intrinsics.areEqual(recordFragment.getViewModel().durationLiveData.getValue(), Boolean.TRUE)) {
                    recordFragment.getViewModel().sendStop();
                }
                // PlaybackTask runs on the main dispatcher in the fragment's lifecycleScope, so it
                // is cancelled when the fragment is destroyed.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(recordFragment), kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> new PlaybackTask(recordFragment).run(c));
                return;
        }
    }
}
