package app.audio;

import com.frank.ffmpeg.listener.OnHandleListener;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.SafeContinuation;

import kotlin.jvm.internal.Ref;

import app.util.AppLogger;

import kotlin.jvm.internal.Intrinsics;

/**
 * Resumes the suspended transformAudio call once the FFmpeg command ends.
 */
public final class FfmpegTransformListener implements OnHandleListener {
    public final Ref.ObjectRef holder;
    public final Continuation continuation;
    public final String outputPath;

    public FfmpegTransformListener(Ref.ObjectRef holder, SafeContinuation continuation, String outputPath) {
        this.holder = holder;
        this.continuation = continuation;
        this.outputPath = outputPath;
    }

    @Override
    public final void onBegin() {
    }

    @Override
    public final void onEnd(int resultCode, String resultMsg) {
        Intrinsics.checkNotNullParameter(resultMsg, "resultMsg");
        AppLogger.log("mp10v2", "resultCode = " + resultCode + ", resultMsg = " + resultMsg);
        // Drops the handler reference before resuming so it is not kept alive after the run.
        this.holder.element = null;
        // Code 0 resumes with the output path. Any other code resumes with the value built from a
        // RuntimeException carrying resultMsg.
        this.continuation.resumeWith(resultCode == 0 ? this.outputPath : kotlin.ResultKt.createFailure(new RuntimeException("transformAudio failure " + resultMsg)));
    }

    @Override
    public final void onMsg(String msg) {
        Intrinsics.checkNotNullParameter(msg, "msg");
    }

    @Override
    public final void onProgress(int progress, int total) {
    }
}
