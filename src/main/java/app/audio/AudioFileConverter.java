package app.audio;

import android.os.Handler;
import android.os.Looper;

import com.frank.ffmpeg.handler.FFmpegHandler;

import kotlin.Unit;

import kotlin.collections.ArraysKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.SafeContinuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.io.FilesKt;

import app.save.SaveAudioTask;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Ref;

import java.io.File;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public abstract class AudioFileConverter {
    public static final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());

    /**
     * Wraps raw PCM in a 44-byte WAV header for 16 kHz mono 16-bit audio. Both outcomes reach the
     * callback on the io dispatcher, never on the caller's thread.
     */
    public static void pcmToWav(String srcFilePath, String targetFilePath, SaveAudioTask callback) {
        CoroutineScope coroutineScope = scope;
        Intrinsics.checkNotNullParameter(srcFilePath, "srcFilePath");
        Intrinsics.checkNotNullParameter(targetFilePath, "targetFilePath");
        try {
            File file = new File(srcFilePath);
            File file2 = new File(targetFilePath);
            int length = FilesKt.readBytes(file).length;
            WavHeader wavHeader = new WavHeader();
            // RIFF size excludes the first 8 header bytes, so 36 is added. For example, 32000 PCM
            // bytes (one second) gives riffSize 32036 and dataSize 32000.
            wavHeader.riffSize = length + 36;
            wavHeader.fmtSize = 16;
            wavHeader.bitsPerSample = (short) 16;
            wavHeader.channels = (short) 1;
            wavHeader.audioFormat = (short) 1;
            wavHeader.sampleRate = 16000;
            short blockAlign = (short) 2;
            // Block align 2 bytes times 16000 samples per second gives 32000 bytes per second.
            wavHeader.byteRate = blockAlign * 16000;
            wavHeader.blockAlign = blockAlign;
            wavHeader.dataSize = length;
            FilesKt.writeBytes(file2, ArraysKt.plus(wavHeader.toBytes(), FilesKt.readBytes(file)));
            BuildersKt.launch(coroutineScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new NotifySuccess(callback, null));
        } catch (Exception e) {
            BuildersKt.launch(coroutineScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new NotifyFailure(callback, e, null));
        }
    }

    /**
     * Resamples srcFilePath to 16000 Hz mono and writes targetFilePath, where -y overwrites an existing file. The
     * handler is bound to the main looper.
     */
    public static Object transformAudio(String srcFilePath, String targetFilePath, Continuation continuation) {
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        Ref.ObjectRef ref = new Ref.ObjectRef();
        ref.element = new FFmpegHandler(new Handler(Looper.getMainLooper()));
        String[] command = {"ffmpeg", "-i", srcFilePath, "-ar", String.valueOf(16000), "-ac", String.valueOf(1), "-y", targetFilePath};
        FFmpegHandler fFmpegHandler = (FFmpegHandler) ref.element;
        if (fFmpegHandler != null) {
            fFmpegHandler.executeFFmpegCmd(command, new FfmpegTransformListener(ref, safeContinuation, targetFilePath));
        }
        // While the FFmpeg run is pending this returns COROUTINE_SUSPENDED; the listener resumes
        // the caller later.
        Object result = safeContinuation.getOrThrow();
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
