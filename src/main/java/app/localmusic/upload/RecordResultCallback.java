/*
 * A one-argument callback bound to a RecordFragment, which invoke routes by mode and argument
 * type. Modes 0–1 take a recording name and save it, modes 2–3 take an Integer progress value,
 * modes 4–6 take a Byte status, and any other mode takes a list of file names. The handlers share
 * fragment state. recordedFile is the pending file and is cleared when a result ends it. When
 * isUploading is true, results are reported as playback outcomes (play state, play-failure
 * toasts). When it is false, they drive loadingDialog, which mode 0 opens, and the upload dialogs.
 */
package app.localmusic.upload;

import android.content.Context;
import android.widget.TextView;

import com.garveria.czi.common.ext.ToastExtKt;

import app.audio.AudioFileConverter;
import app.save.SaveAudioTask;
import app.ui.dialog.ConfirmDialogBuilder;
import app.ui.dialog.LoadingDialog;
import app.ui.dialog.LoadingDialogBuilder;
import app.ui.dialog.TipDialogBuilder;
import app.ui.success.SuccessDialogBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.util.List;

public final class RecordResultCallback extends Lambda implements Function1 {
    public final int mode;
    public final RecordFragment host;

    public RecordResultCallback(RecordFragment recordFragment, int mode) {
        super(1);
        this.mode = mode;
        this.host = recordFragment;
    }

    /**
     * Mode 4 reacts only to -16. Mode 5 is the reply that decides whether recordedFile gets sent.
     * Mode 6 (the default) is the final result, and it clears recordedFile.
     */
    public final void onRecordResult(Byte status) {
        RecordFragment recordFragment = this.host;
        switch (this.mode) {
            case 4:
                // In mode 4, a null status or any value other than -16 is ignored.
                if (status != null && status.byteValue() == -16) {
                    recordFragment.isUploading = false;
                    recordFragment.updatePlayState(0);
                }
                return;
            case 5:
                // A null status and -1 both reach the final return without any action.
                if (status != null) {
                    if (status.byteValue() != -1) {
                        // With no pending file, the reply is dropped, so a reply that arrives
                        // after recordedFile was cleared sends nothing.
                        if (recordFragment.recordedFile == null) {
                            return;
                        }
                        // Status 0 lets the send go ahead: the view model sends recordedFile with
                        // the fragment's audioFormat.
                        if (status.byteValue() == 0) {
                            File file = recordFragment.recordedFile;
                            if (file != null) {
                                recordFragment.getViewModel().sendFile(file, recordFragment.audioFormat);
                                return;
                            }
                            return;
                        }
                        // Status 1 closes the loading dialog and shows the count-limit confirm
                        // dialog. When isUploading is true, it instead resets the play state to 0
                        // and toasts a play failure.
                        if (status.byteValue() == 1) {
                            if (recordFragment.isUploading) {
                                recordFragment.updatePlayState(0);
                                ToastExtKt.showShortToast(recordFragment, "播放失败");
                                return;
                            }
                            LoadingDialog loadingDialog = recordFragment.loadingDialog;
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                            Context requireContext = recordFragment.requireContext();
                            ConfirmDialogBuilder confirmDialogBuilder = new ConfirmDialogBuilder(requireContext, "无法上传，上传音频数目已达上限，请删除部分音频后重试！");
                            confirmDialogBuilder.title = "容量提示";
                            confirmDialogBuilder.cancelText = "";
                            confirmDialogBuilder.build().show();
                            return;
                        }
                        // Any status other than 0, 1 or 2 is ignored.
                        if (status.byteValue() != 2) {
                            return;
                        }
                        // Status 2 follows the same two paths as status 1, but with the free-space
                        // message.
                        if (recordFragment.isUploading) {
                            recordFragment.updatePlayState(0);
                            ToastExtKt.showShortToast(recordFragment, "播放失败");
                            return;
                        }
                        LoadingDialog loadingDialog2 = recordFragment.loadingDialog;
                        if (loadingDialog2 != null) {
                            loadingDialog2.dismiss();
                        }
                        Context requireContext2 = recordFragment.requireContext();
                        ConfirmDialogBuilder confirmDialogBuilder2 = new ConfirmDialogBuilder(requireContext2, "无法上传，文件大小超出设备空闲容量，请删除部分音频后重试！");
                        confirmDialogBuilder2.title = "容量提示";
                        confirmDialogBuilder2.cancelText = "";
                        confirmDialogBuilder2.build().show();
                        return;
                    }
                }
                return;
            default:
                // Mode 6 acts only while a file is pending. Both branches clear recordedFile at
                // the end, so a repeated result is ignored.
                if (recordFragment.recordedFile != null) {
                    if (recordFragment.isUploading) {
                        // Status 0 sets play state 2, copies audioName into the view model's text
                        // and sets megaphoneOnLive to TRUE. Null or any other status resets the
                        // play state to 0 and shows a failure toast.
                        if (status != null && status.byteValue() == 0) {
                            recordFragment.updatePlayState(2);
                            recordFragment.getViewModel().text = recordFragment.audioName;
                            recordFragment.getViewModel().megaphoneOnLive.setValue(Boolean.TRUE);
                        } else {
                            recordFragment.updatePlayState(0);
                            ToastExtKt.showShortToast(recordFragment, "播放失败");
                        }
                    } else {
                        // The status value is not checked on this path: any result closes the
                        // loading dialog and opens the success dialog.
                        LoadingDialog loadingDialog3 = recordFragment.loadingDialog;
                        if (loadingDialog3 != null) {
                            loadingDialog3.dismiss();
                        }
                        Context requireContext3 = recordFragment.requireContext();
                        SuccessDialogBuilder successDialogBuilder = new SuccessDialogBuilder(requireContext3);
                        successDialogBuilder.message = "上传成功！";
                        successDialogBuilder.build().show();
                    }
                    recordFragment.recordedFile = null;
                }
                return;
        }
    }

    /**
     * Mode 2 drives the loading dialog's text from progress values. Mode 3 (the default) only
     * shows a failure tip dialog when the value is null or non-zero.
     */
    public final void onProgress(Integer num) {
        RecordFragment recordFragment = this.host;
        switch (this.mode) {
            case 2:
                if (recordFragment.recordedFile == null) {
                    return;
                }
                // 0 sets the uploading text, 255 ends the upload as a failure, and any other value
                // is shown as a percentage.
                if (num == null || num.intValue() != 0) {
                    if (num == null || num.intValue() != 255) {
                        // While isUploading is true, progress values are not shown.
                        if (!recordFragment.isUploading) {
                            LoadingDialog loadingDialog = recordFragment.loadingDialog;
                            if (loadingDialog != null) {
                                // Progress is capped at 99% until the device confirms completion
                                String str = (num.intValue() > 99 ? Integer.valueOf(99) : num) + "%";
                                // For example, 42 becomes "42%" and 130 becomes "99%". If the
                                // dialog has no messageView, nothing is shown.
                                TextView textView = loadingDialog.messageView;
                                if (textView != null) {
                                    textView.setText(str);
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    // On 255 the dialog closes, and isUploading decides whether the toast says
                    // play failure or upload failure. recordedFile is then cleared so later
                    // results for it are ignored.
                    LoadingDialog loadingDialog2 = recordFragment.loadingDialog;
                    if (loadingDialog2 != null) {
                        loadingDialog2.dismiss();
                    }
                    ToastExtKt.showShortToast(recordFragment, recordFragment.isUploading ? "播放失败" : "上传失败");
                    recordFragment.recordedFile = null;
                    return;
                }
                // While isUploading is true, 0 is ignored. Otherwise it changes the dialog text to
                // the uploading message.
                if (recordFragment.isUploading) {
                    return;
                }
                LoadingDialog loadingDialog3 = recordFragment.loadingDialog;
                if (loadingDialog3 != null) {
                    TextView textView2 = loadingDialog3.messageView;
                    if (textView2 != null) {
                        textView2.setText("上传中...");
                    }
                }
                return;
            default:
                // Null counts as a failure, the same as any non-zero value.
                if (num == null || num.intValue() != 0) {
                    Context requireContext = recordFragment.requireContext();
                    TipDialogBuilder tipDialogBuilder = new TipDialogBuilder(requireContext);
                    tipDialogBuilder.data = "上传失败！";
                    tipDialogBuilder.createTipDialog().show();
                }
                return;
        }
    }

    /**
     * Mode 0 shows a loading dialog that only its close button can end, then starts
     * saveAudio unless megaphoneOnLive reports TRUE. Other modes write the recording as a .wav
     * in the record folder.
     */
    public final void saveRecording(String name) {
        RecordFragment recordFragment = this.host;
        switch (this.mode) {
            case 0:
                Context requireContext = recordFragment.requireContext();
                LoadingDialogBuilder loadingDialogBuilder = new LoadingDialogBuilder(requireContext);
                loadingDialogBuilder.canceledOnTouchOutside = false;
                loadingDialogBuilder.cancelable = false;
                loadingDialogBuilder.message = "准备中...";
                loadingDialogBuilder.showClose = true;
                loadingDialogBuilder.onClose = new FragmentCloseAction(recordFragment);
                (recordFragment.loadingDialog = loadingDialogBuilder.build()).show();
                // The dialog is already showing when this check runs. If megaphoneOnLive is TRUE,
                // the dialog is closed again through dismissLoading and a warning toast appears.
                if (kotlin.jvm.internal.Intrinsics.areEqual(recordFragment.getViewModel().megaphoneOnLive.getValue(), Boolean.TRUE)) {
                    ToastExtKt.showWarnToast(recordFragment, "请先停止播放音频!");
                    recordFragment.dismissLoading();
                    return;
                } else {
                    // saveAudio runs on the IO dispatcher inside the fragment's lifecycle scope,
                    // so it is cancelled with that lifecycle. The loading dialog is left open
                    // here.
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(recordFragment), kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> SaveAudioCoroutineKt.saveAudio(recordFragment, name, c));
                    return;
                }
            default:
                // The source file is the view model's audioPath, which holds the raw recording.
                File pcmFile = new File(recordFragment.getViewModel().audioPath);
                Context requireContext2 = recordFragment.requireContext();
                File recordDir = null;
                File externalFilesDir = requireContext2.getExternalFilesDir("record");
                if (externalFilesDir != null) {
                    // mkdirs creates the record folder the first time it is used.
                    if (!externalFilesDir.exists()) {
                        externalFilesDir.mkdirs();
                    }
                    recordDir = externalFilesDir;
                }
                // Target is <record dir>/<name>.wav; e.g. name "memo1" gives …/record/memo1.wav.
                File wavFile = new File(recordDir.getAbsolutePath() + File.separator + name + ".wav");
                // The raw bytes are first copied unchanged into wavFile, so the file exists at the
                // target path before pcmToWav is called with that same path.
                kotlin.io.FilesKt.writeBytes(wavFile, kotlin.io.FilesKt.readBytes(pcmFile));
                String absolutePath = pcmFile.getAbsolutePath();
                String absolutePath2 = wavFile.getAbsolutePath();
                // Converts the raw pcmFile at audioPath into wavFile. SaveAudioTask receives wavFile for
                // the follow-up.
                AudioFileConverter.pcmToWav(absolutePath, absolutePath2, new SaveAudioTask(recordFragment, 0, wavFile));
                return;
        }
    }

    /**
     * obj is cast to the type the mode expects, so a wrong type for the mode throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
            case 1:
                saveRecording((String) obj);
                return Unit.INSTANCE;
            case 2:
            case 3:
                onProgress((Integer) obj);
                return Unit.INSTANCE;
            case 4:
            case 5:
            case 6:
                onRecordResult((Byte) obj);
                return Unit.INSTANCE;
            default:
                List<String> list = (List) obj;
                RecordFragment recordFragment = this.host;
                // getClass() only serves as a null check of recordFragment; its result is unused.
                recordFragment.getClass();
                // Counts the file types in the list; the counts themselves are not used
                int g711aCount = 0;
                for (String str : list) {
                    // The suffix match is case-sensitive (ignoreCase false), so "a.WAV" is not
                    // counted as "wav".
                    if (kotlin.text.StringsKt.endsWith(str, "g711a", false)) {
                        g711aCount++;
                        // The count can only go negative by wrapping past Integer.MAX_VALUE.
                        // throwCountOverflow throws in that case, so the following throw null is
                        // never reached.
                        if (g711aCount < 0) {
                            kotlin.collections.CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                int wavCount = 0;
                for (String str2 : list) {
                    if (kotlin.text.StringsKt.endsWith(str2, "wav", false)) {
                        wavCount++;
                        if (wavCount < 0) {
                            kotlin.collections.CollectionsKt.throwCountOverflow();
                            throw null;
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
