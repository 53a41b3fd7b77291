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

                int initialValue = DevAddActivity.initialValue;
                DevAddActivity this$02 = activity;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.getOnBackPressedDispatcher().onBackPressed();
                return;

            default:
                int initialValuee = DevAddActivity.initialValue;
                DevAddActivity this$0 = activity;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                String[] tempPermissions = ((DevAddActivity)this$0).permissions;
                if (!PermissionExtKt.hasPermissions(this$0, tempPermissions)) {
                    String tempCameraPermission = this$0.getString(R.string.permission_camera);
                    Intrinsics.checkNotNullExpressionValue(tempCameraPermission, "getString(...)");
                    String tempRequestPermissionText = this$0.getString(R.string.request_camera_power_tip);
                    Intrinsics.checkNotNullExpressionValue(tempRequestPermissionText, "getString(...)");
                    PermissionExtKt.requestPermissionWithTip(this$0, tempCameraPermission, tempRequestPermissionText, tempPermissions[0], this$0.galleryLauncher);
                } else {
                    Intent scanIntent = new Intent(this$0, (Class<?>) CustomScanActivity.class);
                    this$0.scanLauncher.launch(scanIntent);
                }
                return;
        }
    }


}
