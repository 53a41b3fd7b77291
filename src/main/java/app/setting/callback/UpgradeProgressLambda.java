package app.setting.callback;

import android.app.Dialog;
import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.garveria.czi.common.custom.DownLoadButton;
import com.garveria.czi.setting.fragment.SettingDevFragment;

import app.ui.dialog.EditDialog;
import app.ui.dialog.TrellisTable;

public final class UpgradeProgressLambda extends i9.i_2 implements h9.l_2 {
    public final SettingDevFragment fragment;
    public final int mode;

    public UpgradeProgressLambda(SettingDevFragment settingDevFragment, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = settingDevFragment;
    }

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
                                u7.a_2.f(num);
                                downLoadButton.updateProgress(num, "处理中 %d%%");
                            }
                        }
                        u7.a_2.f(num);
                        if (num.intValue() >= 30 && settingDevFragment.processingJob == null) {
                            settingDevFragment.processingJob = u7.a_2.p(com.bumptech.glide.c_2.n(settingDevFragment), null, new ProcessingJobCoroutine(settingDevFragment, null), 3);
                        }
                    } else {
                        Dialog dialog = settingDevFragment.upgradeDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        Context requireContext = settingDevFragment.requireContext();
                        u7.a_2.h(requireContext, "requireContext(...)");
                        TrellisTable trellisTable = new TrellisTable(requireContext);
                        trellisTable.data = "升级失败";
                        trellisTable.createTipDialog().show();
                    }
                    break;
                } else {
                    return;
                }
            default:
                if (settingDevFragment.upgrading) {
                    // 255 marks a failed upgrade
                    if (num == null || num.intValue() != 255) {
                        if (settingDevFragment.upgradeDialog == null) {
                            Context requireContext2 = settingDevFragment.requireContext();
                            u7.a_2.h(requireContext2, "requireContext(...)");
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
                                u7.a_2.f(num);
                                downLoadButton3.updateProgress(num, "传输中 %d%%");
                            }
                        }
                        u7.a_2.f(num);
                        if (num.intValue() >= 100) {
                            LifecycleCoroutineScopeImpl lifecycleScope = com.bumptech.glide.c_2.n(settingDevFragment);
                            kotlinx.coroutines.scheduling.d_2 scheduler = q9.f0_2.a;
                            u7.a_2.p(lifecycleScope, kotlinx.coroutines.internal.n_2.a, new TransferCompleteCoroutine(settingDevFragment, null), 2);
                        }
                    } else {
                        Dialog dialog2 = settingDevFragment.upgradeDialog;
                        if (dialog2 != null) {
                            dialog2.dismiss();
                        }
                        Context requireContext3 = settingDevFragment.requireContext();
                        u7.a_2.h(requireContext3, "requireContext(...)");
                        TrellisTable trellisTable2 = new TrellisTable(requireContext3);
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
        x8.j_2 unit = x8.j_2.a;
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
