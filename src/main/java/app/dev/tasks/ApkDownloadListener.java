/*
 * Reports an APK download's progress, completion and failure to the screen that started it. The
 * owner is cast according to kind: 0 is the device type selector, 1 is the list-and-centre hub, 2
 * is the settings fragment, and any other value is the user screen. button() finds that screen's
 * update dialog and then its DownLoadButton. Kind 1 progress goes through ListActivityCallback
 * instead of the button, and completion passes apkFile to FirmwareViewModel.install.
 */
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

public final class ApkDownloadListener extends DownloadListener {
    public final File apkFile;
    public final int kind;
    public final int apkSize;
    /**
     * Its type must match kind; a mismatched owner throws ClassCastException on the first callback
     * that casts it.
     */
    public final Object owner;

    public ApkDownloadListener(int apkSize, Object owner, File apkFile, int kind) {
        this.kind = kind;
        this.apkSize = apkSize;
        this.owner = owner;
        this.apkFile = apkFile;
    }

    /** The download's percent on the update dialog's button of the screen that started it (kind = ApkDownloadAction's kind). */
    @Override
    public void onProgress(int percent) {
        if (kind == 1) {
            // Kind 1 passes the percent to the hub's callback 0 and never touches the button here.
            new ListActivityCallback((ListAndCenterActivity) owner, 0).invoke(percent);
            return;
        }
        DownLoadButton button = button();
        // When the screen has no dialog there is no button, so the update is dropped instead of
        // failing.
        if (button != null) {
            button.updateProgress(percent, "%d%%");
        }
    }

    /** The downloaded APK goes to the installer, as the about page's download does. */
    @Override
    public void onComplete(File file) {
        // A Fragment owner supplies its context through requireContext, which throws if the
        // fragment is detached; any other owner must itself be a Context.
        FirmwareViewModel.install(owner instanceof Fragment ? ((Fragment) owner).requireContext() : (Context) owner, apkFile);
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
        EditDialog dialog = kind == 0 ? ((DeviceTypeSelectorActivity) owner).updateDialog
                : kind == 1 ? ((ListAndCenterActivity) owner).updateDialog
                : kind == 2 ? ((SettingCziFragment) owner).downloadDialog : ((UserActivity) owner).updateDialog;
        // editCallback is cast to DownLoadButton, so a dialog holding any other callback type
        // throws here.
        return dialog != null ? (DownLoadButton) dialog.editCallback : null;
    }
}
