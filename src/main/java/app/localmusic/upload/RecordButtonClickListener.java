/*
 * Handles three buttons on the recording screen, chosen by variant. 0 resets the timer and
 * waveform. 1 starts or stops microphone recording after checking the RECORD_AUDIO permission. Any
 * other value starts or stops playback of the last recording. The branches share flags on
 * RecordFragment (isRecording, isListening, isUploading, tickerJob) and state on its
 * SpeechViewModel (audioPath, mediaPlayer, the lazy AudioRecorder). Recording sets audioPath, and
 * playback later derives its file name from that value. Checked exceptions thrown by MediaPlayer
 * are rethrown unchanged through sneakyThrow.
 */
package app.localmusic.upload;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

import app.audio.AudioRecorder;
import app.setting.viewmodel.PlaybackCompletionListener;
import app.setting.viewmodel.PcmFileWriter;
import app.setting.viewmodel.SpeechViewModel;
import app.ui.refresh.ViewRefreshLoopKt;
import com.garveria.czi.common.ext.PermissionExtKt;
import com.lktop.R;
import com.belbefen.ui.view.RecordVisibleView;
import app.databinding.RecordBinding;
import observer.OwnerAction;

import java.io.File;

import kotlinx.coroutines.Job;

public final class RecordButtonClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; 0 and 1 pick their branches, every other value means playback.
     */
    public final /* synthetic */ int variant;
    public final /* synthetic */ RecordFragment fragment;
    public final /* synthetic */ RecordBinding binding;

    public /* synthetic */ RecordButtonClickListener(RecordFragment recordFragment, RecordBinding recordBinding, int variant) {
        this.variant = variant;
        this.fragment = recordFragment;
        this.binding = recordBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        try {
            int variant = this.variant;
            final RecordBinding recordBinding = this.binding;
            RecordFragment recordFragment = this.fragment;
            switch (variant) {
                case 0:
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recordFragment, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recordBinding, "$this_apply");
                    // An upload in progress is stopped on the device, and the play state is reset,
                    // before the display is cleared.
                    if (recordFragment.isUploading) {
                        recordFragment.getViewModel().sendStop();
                        recordFragment.updatePlayState(0);
                    }
                    recordBinding.durationText.setText(recordFragment.formatDuration(0));
                    // Clears the recorded samples and the timing fields and sets drawMode back to
                    // 0. invalidate then redraws the empty waveform.
                    RecordVisibleView clearedView = recordBinding.visualizer;
                    clearedView.samples.clear();
                    clearedView.elapsed = 0L;
                    clearedView.startIndex = 0;
                    clearedView.drawMode = 0;
                    clearedView.invalidate();
                    recordBinding.recordButton.setImageResource(R.drawable.v2_red_point);
                    // Reset passes false here, while stopping a recording passes true.
                    recordFragment.setRecordingEnabled(false);
                    return;
                case 1:
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recordFragment, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recordBinding, "$this_apply");
                    // The same array is reused for the permission request when the check fails.
                    String[] strArr = {"android.permission.RECORD_AUDIO"};
                    if (PermissionExtKt.hasPermissions(recordFragment, strArr)) {
                        // Device activity flagged by durationLiveData or by isUploading is stopped
                        // before the recording state flips, and an upload is also marked finished.
                        if (kotlin.jvm.internal.Intrinsics.areEqual(recordFragment.getViewModel().durationLiveData.getValue(), Boolean.TRUE)) {
                            recordFragment.getViewModel().sendStop();
                        }
                        if (recordFragment.isUploading) {
                            recordFragment.isUploading = false;
                            recordFragment.getViewModel().sendStop();
                        }
                        // isRecording tracks whether recording is in progress: true after this flip
                        // starts a recording, false stops it.
                        boolean recording = !recordFragment.isRecording;
                        recordFragment.isRecording = recording;
                        final RecordVisibleView recordVisibleView = recordBinding.visualizer;
                        if (recording) {
                            // drawMode 1 is the live-recording mode; the stop branch switches to
                            // 2.
                            recordVisibleView.drawMode = 1;
                            recordVisibleView.invalidate();
                            recordFragment.elapsedSeconds = 0;
                            // The recorder and ticker start only while the fragment's binding is
                            // present. isRecording and the button icon change either way.
                            RecordBinding recordBinding2 = recordFragment.binding;
                            if (recordBinding2 != null) {
                                recordBinding2.durationText.setText(recordFragment.formatDuration(0));
                                final SpeechViewModel viewModel2 = recordFragment.getViewModel();
                                Context requireContext = recordFragment.requireContext();
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                                // Recordings go in the app's external "record" directory, created
                                // if missing. If getExternalFilesDir returns null, checkNotNull
                                // throws NullPointerException before anything starts.
                                File externalFilesDir = requireContext.getExternalFilesDir("record");
                                if (externalFilesDir != null && !externalFilesDir.exists()) {
                                    externalFilesDir.mkdirs();
                                }
                                kotlin.jvm.internal.Intrinsics.checkNotNull(externalFilesDir);
                                // A byte-array holder that starts empty and is shared with the
                                // PcmFileWriter.
                                final kotlin.jvm.internal.Ref.ObjectRef ref = new kotlin.jvm.internal.Ref.ObjectRef();
                                ref.element = new byte[0];
                                // Named by the start time in milliseconds: a start at millis
                                // 123456 writes record/123456.pcm. A new recording always replaces
                                // the audioPath that playback reads.
                                viewModel2.audioPath = externalFilesDir.getAbsolutePath() + File.separator + System.currentTimeMillis() + ".pcm";
                                final File file = new File(viewModel2.audioPath);
                                ((AudioRecorder) viewModel2.recorderLazy.getValue()).start(new PcmFileWriter(ref, viewModel2, file));
                                // The ticker job is kept in tickerJob so that stopping the
                                // recording can cancel it.
                                recordFragment.tickerJob = (kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(recordFragment), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> new TickerTask(recordBinding2, recordFragment).run(c)));
                            }
                            // While recording, the button shows the lk_rect drawable.
                            recordBinding.recordButton.setImageResource(R.drawable.lk_rect);
                            return;
                        }
                        // Freezes the waveform: elapsed becomes the time since the view's
                        // lastUpdate, and drawMode 2 shows the finished recording.
                        recordVisibleView.startIndex = 0;
                        recordVisibleView.elapsed = System.currentTimeMillis() - recordVisibleView.lastUpdate;
                        recordVisibleView.drawMode = 2;
                        recordVisibleView.invalidate();
                        AudioRecorder audioRecorder = (AudioRecorder) recordFragment.getViewModel().recorderLazy.getValue();
                        // The recorder stops by clearing its recording flag and cancelling its
                        // job, if it has one.
                        audioRecorder.recording = false;
                        Job recordJob = audioRecorder.job;
                        if (recordJob != null) {
                            recordJob.cancel(null);
                        }
                        // The ticker is cancelled under the same binding check that guarded its
                        // start.
                        if (recordFragment.binding != null) {
                            Job tickerJob = recordFragment.tickerJob;
                            if (tickerJob != null) {
                                tickerJob.cancel(null);
                            }
                        }
                        // The button shows the record icon again, as after a reset.
                        recordBinding.recordButton.setImageResource(R.drawable.v2_red_point);
                        recordFragment.setRecordingEnabled(true);
                        return;
                    }
                    // Without the permission, the click only shows the tip and requests
                    // RECORD_AUDIO; recording is not retried automatically.
                    String string = recordFragment.getString(R.string.permission_microphone);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String string2 = recordFragment.getString(R.string.request_microphone_power_tip);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    PermissionExtKt.requestPermissionWithTip(recordFragment, string, string2, strArr, 3);
                    return;
                default:
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recordFragment, "this$0");
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recordBinding, "$this_apply");
                    // isListening tracks playback of the recorded file, not recording.
                    boolean listening = !recordFragment.isListening;
                    recordFragment.isListening = listening;
                    RecordVisibleView recordVisibleView2 = recordBinding.visualizer;
                    if (!listening) {
                        // Stopping playback also cancels the visualizer's refresh job, so the
                        // waveform stops advancing.
                        recordFragment.getViewModel().stopPlayer();
                        Job refreshJob = recordVisibleView2.pcmSource;
                        if (refreshJob != null) {
                            refreshJob.cancel(null);
                        }
                        recordFragment.setListenState(false);
                        return;
                    }
                    final SpeechViewModel viewModel3 = recordFragment.getViewModel();
                    // The completion listener receives this OwnerAction, built with selector 2 and
                    // the binding.
                    OwnerAction fileHelper = new OwnerAction(recordFragment, 2, recordBinding);
                    // A new MediaPlayer is created on each start and stored in the view model,
                    // replacing the earlier reference.
                    MediaPlayer mediaPlayer = new MediaPlayer();
                    viewModel3.mediaPlayer = mediaPlayer;
                    // replace swaps every "pcm" in the path, directory names included:
                    // /a/pcm/1.pcm becomes /a/wav/1.wav. The .wav file must already exist at that
                    // path.
                    mediaPlayer.setDataSource(viewModel3.audioPath.replace("pcm", "wav"));
                    // prepare is synchronous. If the file is missing it throws IOException, which
                    // the catch below rethrows unchanged.
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                    mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(viewModel3, fileHelper, 0));
                    MediaPlayer mediaPlayer2 = viewModel3.mediaPlayer;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(mediaPlayer2);
                    long duration = mediaPlayer2.getDuration();
                    recordVisibleView2.startIndex = 0;
                    // getDuration is in milliseconds. elapsed is capped to it, so the waveform
                    // never runs past the end of the file.
                    recordVisibleView2.elapsed = Math.min(recordVisibleView2.elapsed, duration);
                    // The refresh loop runs on the main dispatcher in the view's own scope, and is
                    // kept in pcmSource so the stop branch can cancel it.
                    recordVisibleView2.pcmSource = kotlinx.coroutines.BuildersKt.launch(recordVisibleView2.scope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> ViewRefreshLoopKt.runRefreshLoop(recordVisibleView2, c));
                    recordFragment.setListenState(true);
                    return;
            }
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves onClick as it was thrown.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from MediaPlayer) unchanged without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
