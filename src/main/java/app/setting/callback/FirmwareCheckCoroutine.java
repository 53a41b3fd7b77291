/*
 * Coroutine body that receives a list of firmware update records, finds the record matching the
 * device's current software version and, if one is found, opens the upgrade dialog offering the
 * newest firmware. The new and current firmware download addresses are built from the server
 * download prefix plus each record's firmware file name. They are handed to StartDownloadAction,
 * which runs when the dialog's button is pressed. A missing match or any exception hides the
 * version label and shows a failure toast. The fragment's upgradeDialog field is shared with the
 * other upgrade callbacks, which close it or update its button.
 */
package app.setting.callback;
import firmware.FirmwareVersions;
import app.network.ServerAddress;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garveria.czi.common.custom.DownLoadButton;
import com.garveria.czi.common.entity.LKTopInfo;
import com.garveria.czi.common.entity.LatestFirmwareUpdateInfo;
import com.garveria.czi.common.ext.ToastExtKt;
import com.garveria.czi.setting.fragment.SettingDevFragment;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.databinding.SettingDevBinding;
import app.ui.dialog.EditDialog;

public final class FirmwareCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the list passed as the coroutine's first argument; create stores it so invokeSuspend
     * can read it.
     */
    public Object collected;
    public final SettingDevFragment fragment;
    /**
     * May be null; every use checks it first.
     */
    public final SettingDevBinding binding;
    /**
     * The newest firmware record, whose version, update notes and file name fill the dialog.
     */
    public final LatestFirmwareUpdateInfo latestInfo;

    public FirmwareCheckCoroutine(SettingDevFragment settingDevFragment, SettingDevBinding firmwareDialogBinding, LatestFirmwareUpdateInfo latestFirmwareUpdateInfo, Continuation continuation) {
        super(2, continuation);
        this.fragment = settingDevFragment;
        this.binding = firmwareDialogBinding;
        this.latestInfo = latestFirmwareUpdateInfo;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        FirmwareCheckCoroutine firmwareCheckCoroutine = new FirmwareCheckCoroutine(this.fragment, this.binding, this.latestInfo, continuation);
        firmwareCheckCoroutine.collected = obj;
        return firmwareCheckCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FirmwareCheckCoroutine) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        SettingDevBinding firmwareDialogBinding = this.binding;
        SettingDevFragment settingDevFragment = this.fragment;
        ResultKt.throwOnFailure(obj);
        List list = (List) this.collected;
        try {
            Iterator it = list.iterator();
            LatestFirmwareUpdateInfo matchedInfo = null;
            // Scans the whole list without stopping, so when several records match the current
            // version the last one wins.
            while (it.hasNext()) {
                LatestFirmwareUpdateInfo candidate = (LatestFirmwareUpdateInfo) it.next();
                // Records without a version are skipped. The device top info must be set,
                // otherwise the not-null check throws and the catch shows the failure toast.
                if (candidate.getVersion() != null) {
                    LKTopInfo lKTopInfo = settingDevFragment.getViewModel().topInfo;
                    Intrinsics.checkNotNull(lKTopInfo);
                    if (FirmwareVersions.compare(lKTopInfo.getSoftwareVersion(), candidate.getVersion()) == 0) {
                        matchedInfo = candidate;
                    }
                }
            }
            if (matchedInfo == null) {
                ToastExtKt.showShortToast(settingDevFragment, "获取信息失败！");
                View versionView = firmwareDialogBinding != null ? firmwareDialogBinding.versionText : null;
                if (versionView != null) {
                    versionView.setVisibility(View.INVISIBLE);
                }
            } else {
                TextView versionText = firmwareDialogBinding != null ? firmwareDialogBinding.versionText : null;
                LatestFirmwareUpdateInfo latestInfo = this.latestInfo;
                if (versionText != null) {
                    Locale locale = Locale.CHINA;
                    Object[] objArr = {latestInfo.getVersion()};
                    // E.g. version 1.2.3 is shown as v1.2.3.
                    String format = String.format(locale, "v%s", Arrays.copyOf(objArr, objArr.length));
                    Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                    versionText.setText(format);
                }
                View versionView = firmwareDialogBinding != null ? firmwareDialogBinding.versionText : null;
                if (versionView != null) {
                    versionView.setVisibility(View.VISIBLE);
                }
                // Both addresses share the same server prefix and differ only in the file name:
                // the newest record's file for the update, and the matched record's file for the
                // version now installed.
                String newUrl = ServerAddress.of("http://files.example:4543/file/download?fileName=") + (latestInfo != null ? latestInfo.getFirmwareUrl() : null);
                String oldUrl = ServerAddress.of("http://files.example:4543/file/download?fileName=") + matchedInfo.getFirmwareUrl();
                Dialog dialog = settingDevFragment.upgradeDialog;
                // If an upgrade dialog is already showing, no second one is opened.
                if (dialog != null && dialog.isShowing()) {
                    return unit;
                }
                Context requireContext = settingDevFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                String updateInfo = latestInfo.getUpdateInfo();
                // The update notes are required; a null here throws and is caught below.
                Intrinsics.checkNotNull(updateInfo);
                EditDialog editDialog = new EditDialog(requireContext, updateInfo, new StartDownloadAction(settingDevFragment, newUrl, oldUrl, firmwareDialogBinding));
                // The dialog's editCallback must be a DownLoadButton; its labels are set before
                // show so they appear from the start.
                DownLoadButton downLoadButton = (DownLoadButton) editDialog.editCallback;
                downLoadButton.setStartText("立即更新");
                downLoadButton.setCompleteText("设备重启中");
                // Stored before showing so StartDownloadAction and the progress handlers can reach
                // this dialog.
                settingDevFragment.upgradeDialog = editDialog;
                editDialog.show();
            }
        } catch (Exception unused) {
            ToastExtKt.showShortToast(settingDevFragment, "获取信息失败！");
            View versionView = firmwareDialogBinding != null ? firmwareDialogBinding.versionText : null;
            if (versionView != null) {
                versionView.setVisibility(View.INVISIBLE);
            }
        }
        return unit;
    }
}
