package app.localmusic.upload;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

import app.audio.AudioRecorder;
import app.setting.viewmodel.PlaybackCompletionListener;
import app.setting.viewmodel.PcmFileWriter;
import app.setting.viewmodel.SpeechViewModel;
import app.ui.refresh.ViewRefreshLoop;
import com.garveria.czi.common.ext.PermissionExtKt;
import com.lktop.R;
import com.belbefen.ui.view.RecordVisibleView;
import databinding.RecordBinding;
import observer.FileHelper;

import java.io.File;

import app.eventloop.j1_2;

/**
 * One listener for three record-screen buttons. Variant 0 resets the recording, variant 1 starts
 * or stops recording, and any other value starts or stops playback of the recorded file.
 */
public final class RecordButtonClickListener implements View.OnClickListener {
    public final /* synthetic */ int variant;
    public final /* synthetic */ RecordFragment fragment;
    public final /* synthetic */ RecordBinding binding;

    public /* synthetic */ RecordButtonClickListener(RecordFragment recordFragment, RecordBinding recordBinding, int i) {
        this.variant = i;
        this.fragment = recordFragment;
        this.binding = recordBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // MediaPlayer calls below throw checked exceptions; the catch rethrows whatever is thrown
        // unchanged, so an unreadable file surfaces as its original exception.
        try {
            int i = this.variant;
            final RecordBinding recordBinding = this.binding;
            RecordFragment recordFragment = this.fragment;
            switch (i) {
                case 0:
                    int i2 = RecordFragment.DEFAULT_FLAG;
                    u7.a_2.i(recordFragment, "this$0");
                    u7.a_2.i(recordBinding, "$this_apply");
                    // An upload in progress is stopped before the display is cleared.
                    if (recordFragment.isUploading) {
                        recordFragment.getViewModel().sendStop();
                        recordFragment.updatePlayState(0);
                    }
                    recordBinding.durationText.setText(RecordFragment.formatDuration(0));
                    RecordVisibleView clearedView = recordBinding.visualizer;
                    // Amplitudes, elapsed time, start index and mode are reset together so the
                    // visualizer redraws as empty.
                    clearedView.amplitudes.clear();
                    clearedView.elapsed = 0L;
                    clearedView.startIndex = 0;
                    clearedView.mode = 0;
                    clearedView.invalidate();
                    recordBinding.recordButton.setImageResource(R.drawable.v2_red_point);
                    // Record actions stay disabled until the next recording is stopped, which
                    // enables them again.
                    recordFragment.setRecordActionsEnabled(false);
                    return;
                case 1:
                    int i3 = RecordFragment.DEFAULT_FLAG;
                    u7.a_2.i(recordFragment, "this$0");
                    u7.a_2.i(recordBinding, "$this_apply");
                    String[] strArr = {"android.permission.RECORD_AUDIO"};
                    // Without RECORD_AUDIO nothing is toggled; the permission is requested with an
                    // explanation using request code 3.
                    if (PermissionExtKt.hasPermissions(recordFragment, strArr)) {
                        // Speech output and any upload are stopped first, so neither runs while
                        // the recorder starts or stops.
                        if (u7.a_2.b(recordFragment.getViewModel().durationLive.d(), Boolean.TRUE)) {
                            recordFragment.getViewModel().stopSpeech();
                        }
                        if (recordFragment.isUploading) {
                            recordFragment.isUploading = false;
                            recordFragment.getViewModel().sendStop();
                        }
                        // isPlaying tracks whether recording is in progress: true after this flip
                        // starts a recording, false stops it.
                        boolean z = !recordFragment.isPlaying;
                        recordFragment.isPlaying = z;
                        final RecordVisibleView recordVisibleView = recordBinding.visualizer;
                        if (z) {
                            recordVisibleView.mode = 1;
                            recordVisibleView.invalidate();
                            recordFragment.recordState = 0;
                            RecordBinding recordBinding2 = (RecordBinding) recordFragment.binding;
                            if (recordBinding2 != null) {
                                recordBinding2.durationText.setText(RecordFragment.formatDuration(0));
                                final SpeechViewModel viewModel2 = recordFragment.getViewModel();
                                Context requireContext = recordFragment.requireContext();
                                u7.a_2.h(requireContext, "requireContext(...)");
                                File externalFilesDir = requireContext.getExternalFilesDir("record");
                                if (externalFilesDir != null && !externalFilesDir.exists()) {
                                    externalFilesDir.mkdirs();
                                }
                                u7.a_2.f(externalFilesDir);
                                final i9.o_2 ref = new i9.o_2();
                                ref.a = new byte[0];
                                // Each recording gets a new file named by the current epoch
                                // milliseconds. The path is stored on the view model so the
                                // playback variant opens the same file.
                                viewModel2.audioPath = externalFilesDir.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".pcm";
                                final File file = new File(viewModel2.audioPath);
                                ((AudioRecorder) viewModel2.primaryLazy.getValue()).start(new PcmFileWriter(ref, viewModel2, file));
                                // The ticker job is kept in audioPlayer so that stopping the
                                // recording can cancel it.
                                recordFragment.audioPlayer = u7.a_2.p(com.bumptech.glide.c_2.n(recordFragment), q9.f0_2.b, new TickerTask(recordBinding2, recordFragment, null), 2);
                            }
                            recordBinding.recordButton.setImageResource(R.drawable.lk_rect);
                            return;
                        }
                        recordVisibleView.startIndex = 0;
                        // elapsed becomes the time since the last visualizer update; a lastUpdate
                        // 5000 ms ago gives 5000.
                        recordVisibleView.elapsed = System.currentTimeMillis() - recordVisibleView.lastUpdate;
                        recordVisibleView.mode = 2;
                        recordVisibleView.invalidate();
                        AudioRecorder audioRecorder = (AudioRecorder) recordFragment.getViewModel().primaryLazy.getValue();
                        audioRecorder.recording = false;
                        // The job is null if the recorder never started, so cancelling is skipped.
                        j1_2 audioPlayer = audioRecorder.job;
                        if (audioPlayer != null) {
                            com.bumptech.glide.d_2.f(audioPlayer);
                        }
                        // The ticker is cancelled only while the binding still exists.
                        if ((RecordBinding) recordFragment.binding != null) {
                            j1_2 audioPlayer2 = recordFragment.audioPlayer;
                            if (audioPlayer2 != null) {
                                com.bumptech.glide.d_2.f(audioPlayer2);
                            }
                        }
                        // Enabled only once a recording has stopped; the reset variant disables
                        // them again.
                        recordFragment.setRecordActionsEnabled(true);
                        return;
                    }
                    String string = recordFragment.getString(R.string.permission_microphone);
                    u7.a_2.h(string, "getString(...)");
                    String string2 = recordFragment.getString(R.string.request_microphone_power_tip);
                    u7.a_2.h(string2, "getString(...)");
                    PermissionExtKt.requestPermissionWithTip(recordFragment, string, string2, strArr, 3);
                    return;
                default:
                    int i4 = RecordFragment.DEFAULT_FLAG;
                    u7.a_2.i(recordFragment, "this$0");
                    u7.a_2.i(recordBinding, "$this_apply");
                    // isRecording tracks playback of the recorded file, not recording.
                    boolean z2 = !recordFragment.isRecording;
                    recordFragment.isRecording = z2;
                    RecordVisibleView recordVisibleView2 = recordBinding.visualizer;
                    if (!z2) {
                        // Stopping also cancels the visualizer refresh loop before the listen
                        // state is cleared.
                        recordFragment.getViewModel().stopPlayer();
                        j1_2 audioPlayer3 = recordVisibleView2.pcmSource;
                        if (audioPlayer3 != null) {
                            com.bumptech.glide.d_2.f(audioPlayer3);
                        }
                        recordFragment.setListenState(false);
                        return;
                    }
                    final SpeechViewModel viewModel3 = recordFragment.getViewModel();
                    FileHelper fileHelper = new FileHelper(recordFragment, 2, recordBinding);
                    MediaPlayer mediaPlayer = new MediaPlayer();
                    viewModel3.mediaPlayer = mediaPlayer;
                    // audioPath is set only when a recording starts; before that there is nothing
                    // to play. prepare runs synchronously and its failures leave through the catch
                    // above.
                    mediaPlayer.setDataSource(viewModel3.audioPath);
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                    mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(viewModel3, fileHelper, 0));
                    MediaPlayer mediaPlayer2 = viewModel3.mediaPlayer;
                    u7.a_2.f(mediaPlayer2);
                    long duration = mediaPlayer2.getDuration();
                    recordVisibleView2.startIndex = 0;
                    // The visualizer time is capped at the clip length; elapsed 5200 with a
                    // duration of 5000 gives 5000.
                    recordVisibleView2.elapsed = Math.min(recordVisibleView2.elapsed, duration);
                    // The refresh job is kept in pcmSource so that stopping playback can cancel
                    // it.
                    recordVisibleView2.pcmSource = u7.a_2.p(recordVisibleView2.scope, q9.f0_2.b, new ViewRefreshLoop(recordVisibleView2, null), 2);
                    recordFragment.setListenState(true);
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from MediaPlayer) unchanged without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
