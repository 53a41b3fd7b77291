/*
 * Click handler for the feedback screen's add-image controls. It checks whether the fragment
 * already holds the permissions listed in its permissions field. If so, it opens the image picker
 * directly. Otherwise it shows a confirmation dialog explaining the request, and the dialog's
 * confirm button runs PermissionRetryAction, which launches the permission request. Mode 0 and
 * every other mode run the same steps and differ only in the mode passed on to
 * PermissionRetryAction.
 */
package app.setting.callback;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;

import com.garveria.czi.common.ext.PermissionExtKt;
import com.garveria.czi.setting.fragment.SettingFeedbackDetailFragment;
import com.lktop.R;

import app.ui.dialog.SecondaryConfirmDialogBuilder;
import app.theme.ThemeColors;

public final class PermissionClickListener implements View.OnClickListener {
    public final SettingFeedbackDetailFragment fragment;
    /**
     * 0 or any other value; it is forwarded to PermissionRetryAction, which treats both alike.
     */
    public final int mode;

    public PermissionClickListener(SettingFeedbackDetailFragment settingFeedbackDetailFragment, int mode) {
        this.mode = mode;
        this.fragment = settingFeedbackDetailFragment;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        SettingFeedbackDetailFragment settingFeedbackDetailFragment = this.fragment;
        switch (mode) {
            case 0: {
                // Checks the captured fragment for null before it is used.
                Intrinsics.checkNotNullParameter(settingFeedbackDetailFragment, "this$0");
                // When permission is lacking, the picker is not opened on this path; only the
                // explanation dialog is shown.
                if (!PermissionExtKt.hasPermissions(settingFeedbackDetailFragment, settingFeedbackDetailFragment.permissions)) {
                    String dialogText = settingFeedbackDetailFragment.getString(R.string.request_media_and_files_power_tip);
                    Intrinsics.checkNotNullExpressionValue(dialogText, "getString(...)");
                    Context requireContext = settingFeedbackDetailFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    // The builder starts from the explanation text, then takes its subtitle,
                    // title, cancel color and button labels from string resources; all of these
                    // must be set before build is called.
                    SecondaryConfirmDialogBuilder builder = new SecondaryConfirmDialogBuilder(requireContext, dialogText);
                    String subtitle = settingFeedbackDetailFragment.getString(R.string.permission_media_and_files);
                    Intrinsics.checkNotNullExpressionValue(subtitle, "getString(...)");
                    builder.subtitle = subtitle;
                    String title = settingFeedbackDetailFragment.getString(R.string.request_permission);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                    builder.title = title;
                    // The cancel button uses the theme gray.
                    builder.cancelColor = ThemeColors.colorGray;
                    String confirmText = settingFeedbackDetailFragment.getString(R.string.permission_confirm);
                    Intrinsics.checkNotNullExpressionValue(confirmText, "getString(...)");
                    builder.confirmText = confirmText;
                    String cancelText = settingFeedbackDetailFragment.getString(R.string.cancel);
                    Intrinsics.checkNotNullExpressionValue(cancelText, "getString(...)");
                    builder.cancelText = cancelText;
                    // Confirming runs PermissionRetryAction, which launches the fragment's
                    // pickMediaLauncher with the same permissions array.
                    builder.onConfirm = new PermissionRetryAction(settingFeedbackDetailFragment, 0);
                    builder.build().show();
                } else {
                    // When permission is already held, the dialog is skipped entirely.
                    settingFeedbackDetailFragment.openImagePicker();
                }
                return;
            }
            default: {
                // Same flow as mode 0; when one branch changes, the other must be kept in step.
                Intrinsics.checkNotNullParameter(settingFeedbackDetailFragment, "this$0");
                if (!PermissionExtKt.hasPermissions(settingFeedbackDetailFragment, settingFeedbackDetailFragment.permissions)) {
                    String dialogText = settingFeedbackDetailFragment.getString(R.string.request_media_and_files_power_tip);
                    Intrinsics.checkNotNullExpressionValue(dialogText, "getString(...)");
                    Context requireContext = settingFeedbackDetailFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    SecondaryConfirmDialogBuilder builder = new SecondaryConfirmDialogBuilder(requireContext, dialogText);
                    String subtitle = settingFeedbackDetailFragment.getString(R.string.permission_media_and_files);
                    Intrinsics.checkNotNullExpressionValue(subtitle, "getString(...)");
                    builder.subtitle = subtitle;
                    String title = settingFeedbackDetailFragment.getString(R.string.request_permission);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                    builder.title = title;
                    builder.cancelColor = ThemeColors.colorGray;
                    String confirmText = settingFeedbackDetailFragment.getString(R.string.permission_confirm);
                    Intrinsics.checkNotNullExpressionValue(confirmText, "getString(...)");
                    builder.confirmText = confirmText;
                    String cancelText = settingFeedbackDetailFragment.getString(R.string.cancel);
                    Intrinsics.checkNotNullExpressionValue(cancelText, "getString(...)");
                    builder.cancelText = cancelText;
                    // Passes mode 1, which PermissionRetryAction handles exactly like 0.
                    builder.onConfirm = new PermissionRetryAction(settingFeedbackDetailFragment, 1);
                    builder.build().show();
                } else {
                    settingFeedbackDetailFragment.openImagePicker();
                }
                return;
            }
        }
    }
}
