/*
 * Observer of firmware upgrade progress values, with two phases picked by mode: mode 0 tracks
 * processing and any other mode tracks transfer. Both ignore values while the fragment's upgrading
 * flag is off. Both close the dialog and show a failure tip when the failure code arrives.
 * Otherwise both write the percentage onto the upgrade dialog's DownLoadButton. The processing
 * phase launches ProcessingJobCoroutine once the value reaches 30. The transfer phase creates the
 * dialog if none exists and launches TransferCompleteCoroutine at 100.
 */
package app.setting.callback;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;

import android.app.Dialog;
import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.garveria.czi.common.custom.DownLoadButton;
import com.garveria.czi.setting.fragment.SettingDevFragment;

import app.ui.dialog.EditDialog;
import app.ui.dialog.TipDialogBuilder;

public final class UpgradeProgressLambda extends Lambda implements Function1 {
    public final SettingDevFragment fragment;
    /**
     * 0 selects processing-phase handling; any other value selects transfer-phase handling.
     */
    public final int mode;

    public UpgradeProgressLambda(SettingDevFragment settingDevFragment, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = settingDevFragment;
    }

    /**
     * Values arriving while upgrading is false are dropped, so progress posted after an upgrade
     * ends has no effect.
     */
    public final void handleUpgradeProgress(Integer num) {
        int mode = this.mode;
        SettingDevFragment settingDevFragment = this.fragment;
        switch (mode) {
            case 0:
                if (settingDevFragment.upgrading) {
                    // 255 marks a failed upgrade
                    if (num == null || num.intValue() != 255) {
                        EditDialog editDialog = settingDevFragment.upgradeDialog;
                        if (editDialog != null) {
                            DownLoadButton downLoadButton = (DownLoadButton) editDialog.editCallback;
                            if (downLoadButton != null) {
                                Intrinsics.checkNotNull(num);
                                // The percentage fills the label pattern, e.g. 45 gives a label
                                // ending in 45%.
                                downLoadButton.updateProgress(num, "处理中 %d%%");
                            }
                        }
                        Intrinsics.checkNotNull(num);
                        // The null check makes this launch at most once per attempt: values 30, 40
                        // and 50 start a single job. ConnectTimeoutCoroutine clears the field, so
                        // a later attempt can start a new one.
                        if (num.intValue() >= 30 && settingDevFragment.processingJob == null) {
                            // The Job is kept so the timeout handler can cancel it.
                            settingDevFragment.processingJob = BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(settingDevFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProcessingJobCoroutine(settingDevFragment, null));
                        }
                    } else {
                        Dialog dialog = settingDevFragment.upgradeDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        Context requireContext = settingDevFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                        TipDialogBuilder tipDialogBuilder = new TipDialogBuilder(requireContext);
                        tipDialogBuilder.data = "升级失败";
                        tipDialogBuilder.createTipDialog().show();
                    }
                    break;
                } else {
                    return;
                }
            default:
                if (settingDevFragment.upgrading) {
                    // 255 marks a failed upgrade
                    if (num == null || num.intValue() != 255) {
                        // Progress can arrive before any dialog exists, so a bare dialog is
                        // created here with empty notes and no download action, giving the
                        // progress a button to show on.
                        if (settingDevFragment.upgradeDialog == null) {
                            Context requireContext2 = settingDevFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                            EditDialog editDialog2 = new EditDialog(requireContext2, "", null);
                            DownLoadButton downLoadButton2 = (DownLoadButton) editDialog2.editCallback;
                            downLoadButton2.setStartText("立刻升级");
                            downLoadButton2.setCompleteText("设备重启中");
                            settingDevFragment.upgradeDialog = editDialog2;
                        }
                        EditDialog editDialog3 = settingDevFragment.upgradeDialog;
                        if (editDialog3 != null) {
                            DownLoadButton downLoadButton3 = (DownLoadButton) editDialog3.editCallback;
                            if (downLoadButton3 != null) {
                                Intrinsics.checkNotNull(num);
                                downLoadButton3.updateProgress(num, "传输中 %d%%");
                            }
                        }
                        Intrinsics.checkNotNull(num);
                        // No field guards this launch, so each value of 100 or more starts another
                        // TransferCompleteCoroutine on the main dispatcher.
                        if (num.intValue() >= 100) {
                            LifecycleCoroutineScopeImpl lifecycleScope = (LifecycleCoroutineScopeImpl) LifecycleOwnerKt.getLifecycleScope(settingDevFragment);
                            BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new TransferCompleteCoroutine(settingDevFragment, null));
                        }
                    } else {
                        Dialog dialog2 = settingDevFragment.upgradeDialog;
                        if (dialog2 != null) {
                            dialog2.dismiss();
                        }
                        Context requireContext3 = settingDevFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext(...)");
                        TipDialogBuilder trellisTable2 = new TipDialogBuilder(requireContext3);
                        trellisTable2.data = "升级失败";
                        trellisTable2.createTipDialog().show();
                    }
                    break;
                } else {
                    return;
                }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Both cases delegate identically; handleUpgradeProgress reads the mode again itself.
        switch (this.mode) {
            case 0:
                handleUpgradeProgress((Integer) obj);
                return unit;
            default:
                handleUpgradeProgress((Integer) obj);
                return unit;
        }
    }
}
