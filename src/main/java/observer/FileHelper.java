package observer;

import android.widget.TextView;

import app.databinding.RecordBinding;
import app.localmusic.upload.RecordFragment;
import app.popup.TtsRecordBottomSheet;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Job;

/**
 * A no-argument callback, by kind. 2: the record page's listen playback ended (owner RecordFragment,
 * arg its RecordBinding): listening stops and the waveform refresh is cancelled. 3: the saved-texts
 * sheet's list changed (owner TtsRecordBottomSheet, arg its title): the count is shown again.
 */
public final class FileHelper implements Function0<Unit> {
    public final Object owner;
    public final int kind;
    public final Object arg;

    public FileHelper(Object owner, int kind, Object arg) {
        this.owner = owner;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 2: {
                RecordFragment fragment = (RecordFragment) owner;
                fragment.isRecording = false;
                Job refresh = ((RecordBinding) arg).visualizer.pcmSource;
                if (refresh != null) refresh.cancel(null);
                fragment.setListenState(false);
                break;
            }
            default: {
                TtsRecordBottomSheet sheet = (TtsRecordBottomSheet) owner;
                ((TextView) arg).setText(String.format("文本记录 共%d条", Arrays.copyOf(new Object[]{sheet.records.size()}, 1)));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
