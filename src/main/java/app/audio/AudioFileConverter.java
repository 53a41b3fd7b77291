package app.audio;

import android.os.Handler;
import android.os.Looper;

import com.frank.ffmpeg.handler.FFmpegHandler;

import app.arrays.ByteArrayUtils;

import app.collect.Ref;

import app.coroutines.Continuation;

import app.coroutines.SafeContinuation;

import app.coroutines.intrinsics.CoroutineSingletons;

import app.eventloop.CoroutineDispatchers;

import app.lang.Unit;

import app.save.SaveAudioTask;

import app.scope.ScopeFactory;

import app.util.Intrinsics;

import java.io.File;

public abstract class AudioFileConverter {
    public static final kotlinx.coroutines.internal.c_2 scope = ScopeFactory.create();

    /**
     * Wraps raw PCM in a 44-byte WAV header for 16 kHz mono 16-bit audio. Both outcomes reach the
     * callback on the io dispatcher, never on the caller's thread.
     */
    public static void pcmToWav(String srcFilePath, String targetFilePath, SaveAudioTask callback) {
        kotlinx.coroutines.internal.c_2 coroutineScope = scope;
        Intrinsics.checkNotNullParameter(srcFilePath, "srcFilePath");
        Intrinsics.checkNotNullParameter(targetFilePath, "targetFilePath");
        try {
            File file = new File(srcFilePath);
            File file2 = new File(targetFilePath);
            int length = com.bumptech.glide.d_2.M(file).length;
            WavHeader wavHeader = new WavHeader();
            // RIFF size excludes the first 8 header bytes, so 36 is added. For example, 32000 PCM
            // bytes (one second) gives riffSize 32036 and dataSize 32000.
            wavHeader.riffSize = length + 36;
            wavHeader.fmtSize = 16;
            wavHeader.bitsPerSample = (short) 16;
            wavHeader.channels = (short) 1;
            wavHeader.audioFormat = (short) 1;
            wavHeader.sampleRate = 16000;
            short s = (short) 2;
            // Block align 2 bytes times 16000 samples per second gives 32000 bytes per second.
            wavHeader.byteRate = s * 16000;
            wavHeader.blockAlign = s;
            wavHeader.dataSize = length;
            com.bumptech.glide.d_2.b0(file2, ByteArrayUtils.concat(wavHeader.toBytes(), com.bumptech.glide.d_2.M(file)));
            kotlinx.coroutines.scheduling.c_2 dispatcher = CoroutineDispatchers.io;
            NotifySuccess notifySuccess = new NotifySuccess(callback, null);
            Intrinsics.launch(coroutineScope, dispatcher, notifySuccess, 2);
        } catch (Exception e) {
            kotlinx.coroutines.scheduling.c_2 dispatcher2 = CoroutineDispatchers.io;
            NotifyFailure notifyFailure = new NotifyFailure(callback, e, null);
            Intrinsics.launch(coroutineScope, dispatcher2, notifyFailure, 2);
        }
    }

    /**
     * Resamples str to 16000 Hz mono and writes str2, where -y overwrites an existing file. The
     * handler is bound to the main looper.
     */
    public static Object transformAudio(String str, String str2, Continuation continuation) {
        SafeContinuation safeContinuation = new SafeContinuation(com.bumptech.glide.d_2.D(continuation));
        Ref ref = new Ref();
        ref.element = new FFmpegHandler(new Handler(Looper.getMainLooper()));
        String[] strArr = {"ffmpeg", "-i", str, "-ar", String.valueOf(16000), "-ac", String.valueOf(1), "-y", str2};
        FFmpegHandler fFmpegHandler = (FFmpegHandler) ref.element;
        if (fFmpegHandler != null) {
            fFmpegHandler.executeFFmpegCmd(strArr, new FfmpegTransformListener(ref, safeContinuation, str2));
        }
        // While the FFmpeg run is pending this returns COROUTINE_SUSPENDED; the listener resumes
        // the caller later.
        Object result = safeContinuation.getResult();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
