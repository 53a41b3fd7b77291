/*
 * Runs when the upgrade dialog's button is pressed. It makes the dialog's DownLoadButton
 * unclickable, changes its label to a processing text, and starts FirmwareDownloadCoroutine with
 * the new and old firmware addresses. The coroutine runs on the IO dispatcher in the fragment's
 * lifecycle scope. Because the button stays unclickable, one press starts one download.
 */
package app.setting.callback;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;

import com.garveria.czi.common.custom.DownLoadButton;
import com.garveria.czi.setting.fragment.SettingDevFragment;

import app.databinding.SettingDevBinding;
import app.ui.dialog.EditDialog;

public final class StartDownloadAction extends Lambda implements Function0 {
    public final SettingDevFragment fragment;
    public final String newUrl;
    public final String oldUrl;
    public final SettingDevBinding binding;

    public StartDownloadAction(SettingDevFragment settingDevFragment, String newUrl, String oldUrl, SettingDevBinding firmwareDialogBinding) {
        super(0);
        this.fragment = settingDevFragment;
        this.newUrl = newUrl;
        this.oldUrl = oldUrl;
        this.binding = firmwareDialogBinding;
    }

    @Override
    public final Object invoke() {
        SettingDevFragment settingDevFragment = this.fragment;
        DownLoadButton downLoadButton = null;
        // upgradeDialog may be null on either read; that only skips the button update, and the
        // download still launches.
        EditDialog editDialog = settingDevFragment.upgradeDialog;
        if (editDialog != null) {
            downLoadButton = (DownLoadButton) editDialog.editCallback;
        }
        if (downLoadButton != null) {
            downLoadButton.setClickable(false);
        }
        EditDialog editDialog2 = settingDevFragment.upgradeDialog;
        if (editDialog2 != null) {
            DownLoadButton downLoadButton2 = (DownLoadButton) editDialog2.editCallback;
            if (downLoadButton2 != null) {
                downLoadButton2.setStartText("文件处理中");
            }
        }
        // The IO dispatcher keeps the download off the main thread, and the lifecycle scope
        // cancels it when the fragment's lifecycle ends.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(settingDevFragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new FirmwareDownloadCoroutine(this.newUrl, this.oldUrl, this.binding, this.fragment, null));
        return Unit.INSTANCE;
    }
}
