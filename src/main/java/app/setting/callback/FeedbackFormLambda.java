package app.setting.callback;

import android.app.Dialog;
import android.content.Context;

import com.garveria.czi.setting.fragment.SettingFeedbackDetailFragment;

import databinding.SettingFeedbackDetailBinding;
import app.ui.dialog.LoadingDialog;
import app.ui.dialog.TrellisTable;
import app.device.callbacks.DismissListener;
import prompt.SuccessDialogBuilder;

public final class FeedbackFormLambda extends i9.i_2 implements h9.l_2 {
    public final SettingFeedbackDetailFragment fragment;
    public final int mode;

    public FeedbackFormLambda(SettingFeedbackDetailFragment settingFeedbackDetailFragment, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = settingFeedbackDetailFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        x8.j_2 unit = x8.j_2.a;
        int mode = this.mode;
        SettingFeedbackDetailFragment settingFeedbackDetailFragment = this.fragment;
        switch (mode) {
            case 0: {
                // the add controls are hidden once three images are picked
                int visibility = ((Number) obj).intValue() < 3 ? 0 : 4;
                int i = SettingFeedbackDetailFragment.defaultValue;
                SettingFeedbackDetailBinding settingFeedbackDetailBinding = (SettingFeedbackDetailBinding) settingFeedbackDetailFragment.binding;
                u7.a_2.f(settingFeedbackDetailBinding);
                settingFeedbackDetailBinding.addImageView.setVisibility(visibility);
                SettingFeedbackDetailBinding settingFeedbackDetailBinding2 = (SettingFeedbackDetailBinding) settingFeedbackDetailFragment.binding;
                u7.a_2.f(settingFeedbackDetailBinding2);
                settingFeedbackDetailBinding2.addImageHint.setVisibility(visibility);
                return unit;
            }
            default: {
                x8.d_2 result = (x8.d_2) obj;
                Dialog dialog = settingFeedbackDetailFragment.loadingDialog;
                if (dialog != null && dialog.isShowing()) {
                    LoadingDialog loadingDialog = settingFeedbackDetailFragment.loadingDialog;
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
                if (3 == ((Number) result.a).intValue()) {
                    Dialog resultDialog;
                    if (((Number) result.b).intValue() == 200) {
                        Context requireContext = settingFeedbackDetailFragment.requireContext();
                        u7.a_2.h(requireContext, "requireContext(...)");
                        SuccessDialogBuilder successDialogBuilder = new SuccessDialogBuilder(requireContext);
                        successDialogBuilder.message = "提交成功";
                        resultDialog = successDialogBuilder.build();
                        resultDialog.setOnDismissListener(new DismissListener(1, settingFeedbackDetailFragment));
                    } else {
                        Context requireContext = settingFeedbackDetailFragment.requireContext();
                        u7.a_2.h(requireContext, "requireContext(...)");
                        TrellisTable trellisTable = new TrellisTable(requireContext);
                        trellisTable.data = "提交失败";
                        resultDialog = trellisTable.createTipDialog();
                    }
                    resultDialog.show();
                }
                return unit;
            }
        }
    }
}
