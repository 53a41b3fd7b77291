/*
 * Handles two clicks on the device-add screen, chosen by kind. Kind 0 acts as a back button
 * through the activity's back dispatcher. Any other kind opens the scan screen, first asking for
 * permission if the activity's permission set is not fully granted. Permission and scan results
 * arrive later through the activity's launchers.
 */
package app.dev.tasks;

import android.content.Intent;
import android.view.View;

import com.garveria.czi.common.activity.CustomScanActivity;
import com.garveria.czi.common.ext.PermissionExtKt;
import com.garveria.czi.dev.common.activity.DevAddActivity;
import com.lktop.R;

import kotlin.jvm.internal.Intrinsics;

public final class DevAddClickListener implements View.OnClickListener {
    public final int kind;
    public final DevAddActivity activity;

    public DevAddClickListener(DevAddActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View it) {
        switch (kind){
            case 0:

                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Goes through the dispatcher so any registered back callbacks run, instead of
                // finishing the activity directly.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;

            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String[] tempPermissions = activity.permissions;
                // When any permission is missing, only the first entry of permissions is
                // requested, through galleryLauncher, after a tip built from the two string
                // resources. The array must therefore not be empty here. When all are granted, the
                // scan screen opens at once through scanLauncher.
                if (!PermissionExtKt.hasPermissions(activity, tempPermissions)) {
                    String tempCameraPermission = activity.getString(R.string.permission_camera);
                    Intrinsics.checkNotNullExpressionValue(tempCameraPermission, "getString(...)");
                    String tempRequestPermissionText = activity.getString(R.string.request_camera_power_tip);
                    Intrinsics.checkNotNullExpressionValue(tempRequestPermissionText, "getString(...)");
                    PermissionExtKt.requestPermissionWithTip(activity, tempCameraPermission, tempRequestPermissionText, tempPermissions[0], activity.galleryLauncher);
                } else {
                    Intent scanIntent = new Intent(activity, (Class<?>) CustomScanActivity.class);
                    activity.scanLauncher.launch(scanIntent);
                }
                return;
        }
    }


}
