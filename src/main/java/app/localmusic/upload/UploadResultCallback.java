/*
 * A one-argument callback bound to a LocalMusicFragment that reacts to upload progress and status.
 * invoke routes by mode: modes 0–1 take an Integer progress, modes 2–4 take a Byte status, and
 * other modes take a list of file names. The handlers share the fragment's convertedFile, which is
 * the file waiting to be sent, and uploadDialog, which StartUploadAction opens. Mode 2 answers the
 * header step and calls sendFile, and mode 4 handles the final status and shows success. Failures
 * in modes 3 and 4 post 255 to sendProgressLive, and mode 1 treats a progress value of 255 as a
 * failure.
 */
package app.localmusic.upload;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.garveria.czi.dev.main.fragment.LocalMusicFragment;

import app.ui.dialog.ConfirmDialogBuilder;
import app.ui.dialog.LoadingDialog;
import app.ui.dialog.TipDialogBuilder;
import app.ui.success.SuccessDialogBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class UploadResultCallback extends Lambda implements Function1 {
    public final int mode;
    public final LocalMusicFragment fragment;

    public UploadResultCallback(LocalMusicFragment localMusicFragment, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = localMusicFragment;
    }

    /**
     * In mode 0, null or non-zero closes the dialog, shows the failure tip and posts play state 0,
     * while 0 does nothing. Mode 1 (the default) shows progress and fails on 255.
     */
    public final void onUploadProgress(Integer num) {
        LocalMusicFragment localMusicFragment = this.fragment;
        switch (this.mode) {
            case 0:
                if (num == null || num.intValue() != 0) {
                    LoadingDialog loadingDialog = localMusicFragment.uploadDialog;
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                    Context requireContext = localMusicFragment.requireContext();
                    TipDialogBuilder tipDialogBuilder = new TipDialogBuilder(requireContext);
                    tipDialogBuilder.data = "上传失败！";
                    tipDialogBuilder.createTipDialog().show();
                    localMusicFragment.getViewModel().playStateLiveData.postValue(0);
                    return;
                }
                return;
            default:
                Dialog dialog = localMusicFragment.uploadDialog;
                // Progress is ignored unless the dialog is showing, so values that arrive after it
                // has closed never touch it.
                if (dialog == null || !dialog.isShowing()) {
                    return;
                }
                LoadingDialog loadingDialog2 = localMusicFragment.uploadDialog;
                if (loadingDialog2 != null) {
                    Locale locale = Locale.CHINA;
                    // Progress is capped at 99% until the device confirms completion
                    String format = String.format(locale, "%d%%", Arrays.copyOf(new Object[]{num.intValue() > 99 ? Integer.valueOf(99) : num}, 1));
                    // Locale.CHINA fixes the digit format. For example, 57 gives "57%", and 255
                    // gives "99%" just before the failure branch below closes the dialog.
                    TextView textView = loadingDialog2.messageView;
                    if (textView != null) {
                        textView.setText(format);
                    }
                }
                // On 255, convertedFile is cleared first, so a late status 0 in mode 4 finds no
                // pending file and shows no success dialog.
                if (num == null || num.intValue() != 255) {
                    return;
                }
                localMusicFragment.convertedFile = null;
                LoadingDialog loadingDialog3 = localMusicFragment.uploadDialog;
                if (loadingDialog3 != null) {
                    loadingDialog3.dismiss();
                }
                Context requireContext2 = localMusicFragment.requireContext();
                TipDialogBuilder trellisTable2 = new TipDialogBuilder(requireContext2);
                trellisTable2.data = "上传失败！";
                trellisTable2.createTipDialog().show();
                return;
        }
    }

    /**
     * Mode 2 answers the header step, mode 3 only reports failures, and mode 4 (the default)
     * handles the final status.
     */
    public final void onUploadStatus(Byte status) {
        LocalMusicFragment localMusicFragment = this.fragment;
        int mode = this.mode;
        switch (mode) {
            case 2:
                // In mode 2, -1 is ignored entirely and does not reset fileHeaderAckLive.
                if (status == null || status.byteValue() != -1) {
                    // Status 0 sends convertedFile with format byte 1. If there is no file,
                    // nothing is sent.
                    if (status != null && status.byteValue() == 0) {
                        File file = localMusicFragment.convertedFile;
                        if (file != null) {
                            localMusicFragment.getViewModel().sendFile(file, (byte) 1);
                        }
                    } else if (status != null && status.byteValue() == 1) {
                        LoadingDialog loadingDialog = localMusicFragment.uploadDialog;
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                        Context requireContext = localMusicFragment.requireContext();
                        ConfirmDialogBuilder confirmDialogBuilder = new ConfirmDialogBuilder(requireContext, "无法上传，上传音频数目已达上限，请删除部分音频后重试！");
                        confirmDialogBuilder.title = "容量提示";
                        confirmDialogBuilder.cancelText = "";
                        confirmDialogBuilder.build().show();
                    } else if (status != null && status.byteValue() == 2) {
                        LoadingDialog loadingDialog2 = localMusicFragment.uploadDialog;
                        if (loadingDialog2 != null) {
                            loadingDialog2.dismiss();
                        }
                        Context requireContext2 = localMusicFragment.requireContext();
                        ConfirmDialogBuilder confirmDialogBuilder2 = new ConfirmDialogBuilder(requireContext2, "无法上传，文件大小超出设备空闲容量，请删除部分音频后重试！");
                        confirmDialogBuilder2.title = "容量提示";
                        confirmDialogBuilder2.cancelText = "";
                        confirmDialogBuilder2.build().show();
                    }
                    // Every status except -1, unknown values included, ends by writing -1 to
                    // fileHeaderAckLive. setValue requires the main thread, unlike the postValue
                    // calls in modes 3 and 4.
                    localMusicFragment.getViewModel().fileHeaderAckLive.setValue((byte) -1);
                }
                break;
            case 3:
                // In mode 3 and above, anything but 0 posts 255 to sendProgressLive.
                if (status == null || status.byteValue() != 0) {
                    localMusicFragment.getViewModel().sendProgressLive.postValue(255);
                    break;
                }
                break;
            default:
                // In mode 4, null or non-zero fails through sendProgressLive. 0 succeeds only
                // while convertedFile is set, and clearing it first means a repeated 0 does not
                // show a second success dialog.
                if (status == null || status.byteValue() != 0) {
                    localMusicFragment.getViewModel().sendProgressLive.postValue(255);
                    break;
                } else if (localMusicFragment.convertedFile != null) {
                    localMusicFragment.convertedFile = null;
                    LoadingDialog loadingDialog3 = localMusicFragment.uploadDialog;
                    if (loadingDialog3 != null) {
                        loadingDialog3.dismiss();
                    }
                    Context requireContext3 = localMusicFragment.requireContext();
                    SuccessDialogBuilder successDialogBuilder = new SuccessDialogBuilder(requireContext3);
                    successDialogBuilder.message = "上传成功！";
                    successDialogBuilder.build().show();
                    localMusicFragment.getViewModel().sendStatusQuery();
                }
                break;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        List<String> list;
        // obj is cast to the type the mode expects, so a wrong type for the mode throws
        // ClassCastException.
        switch (this.mode) {
            case 0:
            case 1:
                onUploadProgress((Integer) obj);
                return Unit.INSTANCE;
            case 2:
            case 3:
            case 4:
                onUploadStatus((Byte) obj);
                return Unit.INSTANCE;
            default:
                list = (List) obj;
                LocalMusicFragment localMusicFragment = this.fragment;
                // getClass() only serves as a null check of localMusicFragment; its result is
                // unused.
                localMusicFragment.getClass();
                // Counts the file types in the list; the counts themselves are not used
                int g711aCount = 0;
                for (String str : list) {
                    // The suffix match is case-sensitive, and a negative count can only come from
                    // int overflow, which throwCountOverflow reports by throwing.
                    if (kotlin.text.StringsKt.endsWith(str, "g711a", false)) {
                        g711aCount++;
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
