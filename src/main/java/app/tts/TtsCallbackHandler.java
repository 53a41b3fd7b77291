/*
 * Bridges SDK synthesis callbacks to one TtsSession. On error, only the numeric code reaches the
 * session's listener, if one is set. On each non-null result, the audio bytes and status are
 * passed to a TtsChunkJob launched on the session scope.
 */
package app.tts;

import com.iflytek.sparkchain.core.tts.TTS;
import com.iflytek.sparkchain.core.tts.TTSCallbacks;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.setting.viewmodel.SynthesisCallback;

public final class TtsCallbackHandler implements TTSCallbacks {
    public final TtsSession session;

    public TtsCallbackHandler(TtsSession session) {
        this.session = session;
    }

    @Override // com.iflytek.sparkchain.core.tts.TTSCallbacks
    public final void onError(TTS.TTSError ttsError, Object o) {
        // Throws before the listener is reached if the SDK passes a null error.
        Intrinsics.checkNotNullParameter(ttsError, "ttsError");
        int code = ttsError.getCode();
        String errMsg = ttsError.getErrMsg();
        String sid = ttsError.getSid();
        // The listener is read on each call, so one set on the session later still takes effect;
        // with none, the error is dropped.
        SynthesisCallback callback = this.session.listener;
        if (callback != null) {
            callback.onError(code);
        }
        new StringBuilder("合成出错！code:").append(code).append(",msg:").append(errMsg).append(",sid:").append(sid);
    }

    @Override // com.iflytek.sparkchain.core.tts.TTSCallbacks
    public final void onResult(TTS.TTSResult ttsResult, Object o) {
        if (ttsResult != null) {
            byte[] data = ttsResult.getData();
            ttsResult.getLen();
            int status = ttsResult.getStatus();
            ttsResult.getCed();
            ttsResult.getSid();
            TtsSession session = this.session;
            // Null data throws only when a listener is set; without one, null data still goes to
            // the job.
            if (session.listener != null) {
                Intrinsics.checkNotNull(data);
            }
            // Each result chunk runs as its own job on the session scope (one at a time, in order),
            // and its status goes with it.
            BuildersKt.launch(session.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TtsChunkJob(session, data, status, null));
        }
    }
}
