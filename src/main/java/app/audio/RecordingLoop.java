package app.audio;

import android.media.AudioRecord;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reads PCM from the recorder while recording stays true and sends each read as a byte chunk;
 * nothing in this loop clears the flag.
 */
public final class RecordingLoop extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AudioRecorder recorder;
    public Object scope;

    public RecordingLoop(AudioRecorder audioRecorder, Continuation continuation) {
        super(2, continuation);
        this.recorder = audioRecorder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        RecordingLoop recordingLoop = new RecordingLoop(this.recorder, continuation);
        // Keeps the scope this job runs in so each chunk's sender can be launched as its child.
        recordingLoop.scope = obj;
        return recordingLoop;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RecordingLoop) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        AudioRecord audioRecord = this.recorder.audioRecord;
        // A null record, as when permission was denied, is not started. checkNotNull below then
        // throws into the catch.
        if (audioRecord != null) {
            audioRecord.startRecording();
        }
        this.recorder.recording = true;
        try {
            int i = this.recorder.bufferSize;
            short[] samples = new short[i];
            for (int i2 = 0; i2 < i; i2++) {
                samples[i2] = 0;
            }
            while (this.recorder.recording) {
                AudioRecord audioRecord2 = this.recorder.audioRecord;
                Intrinsics.checkNotNull(audioRecord2);
                int read = audioRecord2.read(samples, 0, this.recorder.bufferSize);
                // Only -3 is skipped. Any other negative count makes the array size negative, and
                // that throw lands in the catch.
                if (AudioRecord.ERROR_INVALID_OPERATION != read) {
                    // Two bytes per 16-bit sample, so 640 samples become 1280 bytes.
                    byte[] bytes = new byte[read * 2];
                    int length = bytes.length;
                    for (int i3 = 0; i3 < length; i3++) {
                        bytes[i3] = 0;
                    }
                    // each 16-bit sample becomes two little-endian bytes
                    for (int i4 = 0; i4 < read; i4++) {
                        AudioRecorder audioRecorder = this.recorder;
                        int sample = samples[i4];
                        audioRecorder.getClass();
                        byte[] sampleBytes = new byte[2];
                        for (int i6 = 0; i6 < 2; i6++) {
                            sampleBytes[i6] = (byte) (sample & 255);
                            sample >>= 8;
                        }
                        int i7 = i4 * 2;
                        bytes[i7] = sampleBytes[0];
                        bytes[i7 + 1] = sampleBytes[1];
                    }
                    // Each chunk is handed on before the next read, so the stop event comes after
                    // the last of them and cancelling this job loses none.
                    BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, (s, c) -> new ChunkedSender(bytes, this.recorder).send(c));
                }
            }
            // Reached only when the loop exits normally. Stop is signalled, then the record is
            // released and cleared, along with the listener.
            AudioRecorder audioRecorder2 = this.recorder;
            BuildersKt.launch(audioRecorder2.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new NotifyStop(audioRecorder2, null));
            AudioRecorder audioRecorder3 = this.recorder;
            AudioRecord audioRecord3 = audioRecorder3.audioRecord;
            if (audioRecord3 != null) {
                audioRecord3.release();
            }
            audioRecorder3.audioRecord = null;
            this.recorder.listener = null;
            return Unit.INSTANCE;
        } catch (Exception e) {
            e.printStackTrace();
            // A failed read also ends the recording: stop is signalled and the record released.
            AudioRecorder failed = this.recorder;
            failed.recording = false;
            BuildersKt.launch(failed.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new NotifyStop(failed, null));
            if (failed.audioRecord != null) {
                failed.audioRecord.release();
            }
            failed.audioRecord = null;
            return Unit.INSTANCE;
        }
    }
}
