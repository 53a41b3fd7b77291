package app.setting.viewmodel;

import androidx.lifecycle.e0_2;

import app.audio.AudioFileConverter;
import app.audio.AudioStreamListener;
import app.audio.format.AudioFormat;
import app.collect.Ref;
import app.collections.ByteArrayUtils;
import app.task.SaveAudioTask;
import app.text.StringUtils;
import app.util.Intrinsics;

import java.io.File;

/**
 * Buffers incoming PCM for live output, passes every chunk with outputFile on, and converts the
 * recording to WAV when the stream stops.
 */
public final class PcmFileWriter implements AudioStreamListener {
    public final Ref pcmHolder;
    public final SpeechViewModel owner;
    public final File outputFile;

    public PcmFileWriter(Ref pcmHolder, SpeechViewModel owner, File outputFile) {
        this.pcmHolder = pcmHolder;
        this.owner = owner;
        this.outputFile = outputFile;
    }

    @Override
    public final void onData(byte[] bs) {
        Ref holder = this.pcmHolder;
        // Buffered audio is published once at least 1024 bytes have been collected.
        if (((byte[]) (holder.value = ByteArrayUtils.concat((byte[]) holder.value, bs))).length >= 1024) {
            SpeechViewModel viewModel = this.owner;
            e0_2 audioOutput = viewModel.audioOutput;
            AudioFormat audioFormat = (AudioFormat) viewModel.secondaryFormat$delegate.getValue();
            byte[] data = (byte[]) holder.value;
            audioFormat.getClass();
            audioOutput.h(AudioFormat.wrap(data));
            holder.value = new byte[0];
        }
        // Runs for every chunk, whether or not the buffer was published.
        com.bumptech.glide.d_2.d(outputFile, bs);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
        SpeechViewModel viewModel = this.owner;
        // The WAV path is audioPath with "pcm" replaced by "wav", e.g. rec.pcm becomes rec.wav.
        File file = new File(StringUtils.replace(viewModel.audioPath, "pcm", "wav"));
        kotlinx.coroutines.internal.c_2 scope = AudioFileConverter.scope;
        String absolutePath = file.getAbsolutePath();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
        AudioFileConverter.pcmToWav(viewModel.audioPath, absolutePath, new SaveAudioTask(viewModel, 2, this.outputFile));
    }
}
