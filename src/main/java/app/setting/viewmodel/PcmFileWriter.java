/*
 * Streams recorded PCM. Each chunk is appended to outputFile and also gathered in the shared
 * pcmHolder, which must already hold a byte array, until a batch is posted to the view model's
 * audioOutput. When the stream stops, the PCM at the view model's audioPath is converted to a WAV
 * file and passed on through SaveAudioTask.
 */
package app.setting.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.audio.AudioFileConverter;
import app.audio.AudioStreamListener;
import app.audio.AudioInitializer;
import app.save.SaveAudioTask;
import kotlin.collections.ArraysKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.io.File;
import kotlin.text.StringsKt;

public final class PcmFileWriter implements AudioStreamListener {
    public final Ref.ObjectRef pcmHolder;
    public final SpeechViewModel owner;
    public final File outputFile;

    public PcmFileWriter(Ref.ObjectRef pcmHolder, SpeechViewModel owner, File outputFile) {
        this.pcmHolder = pcmHolder;
        this.owner = owner;
        this.outputFile = outputFile;
    }

    @Override
    public final void onData(byte[] bs) {
        Ref.ObjectRef holder = this.pcmHolder;
        // Buffered audio is published once at least 1024 bytes have been collected.
        if (((byte[]) (holder.element = ArraysKt.plus((byte[]) holder.element, bs))).length >= 1024) {
            SpeechViewModel viewModel = this.owner;
            MutableLiveData audioOutput = viewModel.audioOutput;
            AudioInitializer audioFormat = (AudioInitializer) viewModel.audioInitializerLazy.getValue();
            byte[] data = (byte[]) holder.element;
            audioFormat.getClass();
            audioOutput.postValue(data);
            holder.element = new byte[0];
        }
        FilesKt.appendBytes(outputFile, bs);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
        SpeechViewModel viewModel = this.owner;
        // Every occurrence of pcm in the path is replaced, so a.pcm becomes a.wav beside the
        // source file.
        File file = new File(StringsKt.replace(viewModel.audioPath, "pcm", "wav", false));
        String absolutePath = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
        AudioFileConverter.pcmToWav(viewModel.audioPath, absolutePath, new SaveAudioTask(viewModel, 2, this.outputFile));
    }
}
