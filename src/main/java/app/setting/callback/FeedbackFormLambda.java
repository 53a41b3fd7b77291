/*
 * One Function1 serving two roles on the feedback screen, chosen by mode. Mode 0 receives the
 * picked-image count and toggles the add-image button and icon. Any other mode receives a Pair
 * describing a submission result and turns it into a result dialog. Mode 0 reads the fragment's
 * view binding and requires it to be non-null, and both modes use the fragment's context, so these
 * callbacks may only run while the fragment is attached and its view exists.
 */
package app.setting.callback;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.garveria.czi.setting.fragment.SettingFeedbackDetailFragment;

import app.databinding.SettingFeedbackDetailBinding;
import app.ui.dialog.LoadingDialog;
import app.ui.dialog.TipDialogBuilder;
import app.device.callbacks.DismissListener;
import app.ui.success.SuccessDialogBuilder;

public final class FeedbackFormLambda extends Lambda implements Function1 {
    public final SettingFeedbackDetailFragment fragment;
    /**
     * 0 selects the image-count handler; every other value selects the submit-result handler.
     */
    public final int mode;

    public FeedbackFormLambda(SettingFeedbackDetailFragment settingFeedbackDetailFragment, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = settingFeedbackDetailFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int mode = this.mode;
        SettingFeedbackDetailFragment settingFeedbackDetailFragment = this.fragment;
        switch (mode) {
            case 0: {
                // the add controls are hidden once three images are picked
                int visibility = ((Number) obj).intValue() < 3 ? View.VISIBLE : View.INVISIBLE;
                SettingFeedbackDetailBinding settingFeedbackDetailBinding = settingFeedbackDetailFragment.binding;
                Intrinsics.checkNotNull(settingFeedbackDetailBinding);
                settingFeedbackDetailBinding.feedbackDetailAddImage.setVisibility(visibility);
                SettingFeedbackDetailBinding settingFeedbackDetailBinding2 = settingFeedbackDetailFragment.binding;
                Intrinsics.checkNotNull(settingFeedbackDetailBinding2);
                settingFeedbackDetailBinding2.feedbackDetailAddImageIcon.setVisibility(visibility);
                return unit;
            }
            default: {
                Pair result = (Pair) obj;
                // The loading dialog is closed for every result pair, whatever its first value,
                // before any result dialog is shown.
                Dialog dialog = settingFeedbackDetailFragment.loadingDialog;
                if (dialog != null && dialog.isShowing()) {
                    LoadingDialog loadingDialog = settingFeedbackDetailFragment.loadingDialog;
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
                // Only pairs whose first number is 3 produce a dialog; any other pair just closes
                // the loading dialog. The second number must be exactly 200 for the success
                // dialog, and anything else, e.g. 500, gives the failure tip.
                if (3 == ((Number) result.getFirst()).intValue()) {
                    Dialog resultDialog;
                    if (((Number) result.getSecond()).intValue() == 200) {
                        Context requireContext = settingFeedbackDetailFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                        SuccessDialogBuilder successDialogBuilder = new SuccessDialogBuilder(requireContext);
                        successDialogBuilder.message = "提交成功";
                        resultDialog = successDialogBuilder.build();
                        // The dismiss listener is attached only to the success dialog, so whatever
                        // DismissListener does with the fragment happens only after a successful
                        // submission.
                        resultDialog.setOnDismissListener(new DismissListener(1, settingFeedbackDetailFragment));
                    } else {
                        Context requireContext = settingFeedbackDetailFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                        TipDialogBuilder tipDialogBuilder = new TipDialogBuilder(requireContext);
                        tipDialogBuilder.data = "提交失败";
                        resultDialog = tipDialogBuilder.createTipDialog();
                    }
                    resultDialog.show();
                }
                return unit;
            }
        }
    }
}
