/*
 * Click action for the local music list. If megaphoneOnLive is not TRUE, it opens a progress
 * dialog, stores it in uploadDialog, and launches MusicUploadTask for the files and position on
 * the IO dispatcher. The UploadResultCallback handlers later update and close that same
 * uploadDialog.
 */
package app.localmusic.upload;

import android.content.Context;

import com.garveria.czi.common.ext.ToastExtKt;
import com.garveria.czi.dev.main.fragment.LocalMusicFragment;

import app.ui.dialog.LoadingDialogBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * Starts uploading the given files at position from the local music list. While megaphoneOnLive reports
 * TRUE, only a warning toast appears.
 */
public final class StartUploadAction extends Lambda implements Function0 {
    public final LocalMusicFragment fragment;
    public final List files;
    public final int position;

    public StartUploadAction(LocalMusicFragment localMusicFragment, List list, int position) {
        super(0);
        this.fragment = localMusicFragment;
        this.files = list;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        LocalMusicFragment localMusicFragment = this.fragment;
        if (kotlin.jvm.internal.Intrinsics.areEqual(localMusicFragment.getViewModel().megaphoneOnLive.getValue(), Boolean.TRUE)) {
            ToastExtKt.showWarnToast(localMusicFragment, "请先停止播放音频!");
        } else {
            Context requireContext = localMusicFragment.requireContext();
            LoadingDialogBuilder loadingDialogBuilder = new LoadingDialogBuilder(requireContext);
            // Unlike the record screen's dialog, cancelable is left at the builder default and
            // only outside touches are blocked. The close button resets the view model through
            // FragmentDispatchAction mode 2.
            loadingDialogBuilder.canceledOnTouchOutside = false;
            loadingDialogBuilder.showClose = true;
            loadingDialogBuilder.message = "准备中...";
            loadingDialogBuilder.onClose = new FragmentDispatchAction(localMusicFragment, 2);
            (localMusicFragment.uploadDialog = loadingDialogBuilder.build()).show();
            // uploadDialog is assigned before the launch, so the upload task and the result
            // callbacks that read it find this dialog.
            List list = this.files;
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(localMusicFragment), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> new MusicUploadTask(localMusicFragment, list, this.position).run(c));
        }
        return Unit.INSTANCE;
    }
}
