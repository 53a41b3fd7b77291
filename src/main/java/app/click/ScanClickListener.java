/*
 * Handles the buttons of the custom scan screen, choosing the action by the mode given at
 * construction: 0 closes the screen, 1 opens the manual input dialog, 2 toggles the torch, and any
 * other value lets the user pick an image from the gallery. The torch case depends on
 * ScanCallbacks keeping the scan area's visibility in step with the scan kit's light callback. The
 * gallery case checks the activity's permissions first and, when they are missing, requests them
 * instead of opening the picker.
 */
package app.click;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.garveria.czi.common.activity.CustomScanActivity;
import com.garveria.czi.common.ext.PermissionExtKt;
import com.huawei.hms.hmsscankit.RemoteView;
import com.lktop.R;

import app.databinding.PagerBinding;

public final class ScanClickListener implements View.OnClickListener {
    public final int mode;
    public final CustomScanActivity activity;

    public ScanClickListener(CustomScanActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CustomScanActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Dialog dialog = activity.inputDialog;
                // A dialog already on screen is left alone, so repeated taps do not call show
                // again; a null inputDialog makes the tap do nothing.
                if (dialog != null && dialog.isShowing()) {
                    return;
                }
                Dialog shownDialog = activity.inputDialog;
                if (shownDialog != null) {
                    shownDialog.show();
                    return;
                }
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                PagerBinding pagerBinding = activity.binding;
                if (pagerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The torch can only be toggled while its button is shown
                if (pagerBinding.scanArea.getVisibility() == View.VISIBLE) {
                    RemoteView remoteView = activity.remoteView;
                    if (remoteView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("remoteView");
                        throw null;
                    }
                    remoteView.switchLight();
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String[] permissions = activity.permissions;
                boolean hasPermissions = PermissionExtKt.hasPermissions(activity, permissions);
                if (!hasPermissions) {
                    String title = activity.getString(R.string.permission_media_and_files);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                    String tip = activity.getString(R.string.request_media_and_files_power_tip);
                    Intrinsics.checkNotNullExpressionValue(tip, "getString(...)");
                    // Without the permissions, the media-and-files title and tip are shown and a
                    // request is made under code 7; the picker is not opened on this tap.
                    PermissionExtKt.requestPermissionWithTip(activity, title, tip, permissions, 7);
                } else {
                    // With permissions granted, the system image picker opens, and its result
                    // comes back to the activity's onActivityResult under request code 4371.
                    Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    activity.startActivityForResult(intent, 4371);
                }
                return;
            }
        }
    }
}
