package app.audio;

import com.frank.ffmpeg.listener.OnHandleListener;

import kotlin.jvm.internal.Ref;

import app.setting.viewmodel.ResultCallback;

import app.util.AppLogger;

import kotlin.jvm.internal.Intrinsics;

/**
 * Relays an FFmpeg run's end to a RecordCallback. Both mode values currently behave identically,
 * and progress and messages are ignored.
 */
public final class FfmpegProgressListener implements OnHandleListener {
    public final int mode;
    public final Ref.ObjectRef holder;
    public final RecordCallback callback;

    public FfmpegProgressListener(Ref.ObjectRef holder, ResultCallback callback, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public final void onBegin() {
    }

    /**
     * Only resultCode 0 counts as success; any other code sends resultMsg to onFailure.
     */
    @Override
    public final void onEnd(int resultCode, String resultMsg) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(resultMsg, "resultMsg");
                AppLogger.log("mp10v2", "resultCode = " + resultCode + ", resultMsg = " + resultMsg);
                // The holder is cleared before the callback runs, so the callback never finds the
                // handler still held.
                this.holder.element = null;
                RecordCallback recordCallback = this.callback;
                if (resultCode == 0) {
                    recordCallback.onSuccess();
                    return;
                } else {
                    recordCallback.onFailure(resultMsg);
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(resultMsg, "resultMsg");
                AppLogger.log("mp10v2", "resultCode = " + resultCode + ", resultMsg = " + resultMsg);
                this.holder.element = null;
                RecordCallback recordCallback2 = this.callback;
                if (resultCode == 0) {
                    recordCallback2.onSuccess();
                    return;
                } else {
                    recordCallback2.onFailure(resultMsg);
                    return;
                }
        }
    }

    @Override
    public final void onMsg(String msg) {
        // Messages are only null-checked and then dropped.
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(msg, "msg");
                return;
            default:
                Intrinsics.checkNotNullParameter(msg, "msg");
                return;
        }
    }

    @Override
    public final void onProgress(int progress, int total) {
    }
}
