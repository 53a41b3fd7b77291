package app.dev.tasks;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.download.DownloadListener;
import app.ui.dialog.EditDialog;

import com.garveria.czi.common.custom.DownLoadButton;
import com.garveria.czi.dev.common.activity.DeviceTypeSelectorActivity;
import com.garveria.czi.dev.common.activity.ListAndCenterActivity;
import com.garveria.czi.setting.fragment.SettingCziFragment;
import com.garveria.czi.user.UserActivity;

import java.io.File;

import firmware.FirmwareViewModel;

public final class ApkDownloadParams extends DownloadListener {
    public final File apkFile;
    public final int id;
    public final int mode;
    public final Object activity;

    public ApkDownloadParams(int mode, Object activity, File apkFile, int id) {
        this.id = id;
        this.mode = mode;
        this.activity = activity;
        this.apkFile = apkFile;
    }

    /** The download's percent on the update dialog's button of the screen that started it (id = ApkDownloadAction's kind). */
    @Override
    public void onProgress(int percent) {
        if (id == 1) {
            new ListActivityCallback((ListAndCenterActivity) activity, 0).invoke(percent);
            return;
        }
        DownLoadButton button = button();
        if (button != null) {
            button.updateProgress(percent, "%d%%");
        }
    }

    /** The downloaded APK goes to the installer, as the about page's download does. */
    @Override
    public void onComplete(File file) {
        FirmwareViewModel.install(activity instanceof Fragment ? ((Fragment) activity).requireContext() : (Context) activity, apkFile);
    }

    /** A failed download gives the button back, to try again. */
    @Override
    public void onError(Exception e) {
        DownLoadButton button = button();
        if (button != null) {
            button.setClickable(true);
            button.setState(DownLoadButton.State.START);
        }
    }

    private DownLoadButton button() {
        EditDialog dialog = id == 0 ? ((DeviceTypeSelectorActivity) activity).updateDialog
                : id == 1 ? ((ListAndCenterActivity) activity).updateDialog
                : id == 2 ? ((SettingCziFragment) activity).downloadDialog : ((UserActivity) activity).updateDialog;
        return dialog != null ? (DownLoadButton) dialog.editCallback : null;
    }
}
