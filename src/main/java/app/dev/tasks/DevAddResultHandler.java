/*
 * Receives results for the device-add screen, and kind sets the type of the value. Kind 0 takes an
 * ActivityResult from the scan screen and copies its SCAN_RESULT extra into the snEdt field. Any
 * other kind takes a Boolean permission answer and opens the scan screen when it is granted. A
 * failure on either path shows a short toast instead.
 */
package app.dev.tasks;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.databinding.DevAddBinding;

import com.garveria.czi.common.activity.CustomScanActivity;
import com.garveria.czi.common.ext.ToastExtKt;
import com.garveria.czi.dev.common.activity.DevAddActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DevAddResultHandler implements ActivityResultCallback {


    public final int kind;
    public final DevAddActivity activity;

    public DevAddResultHandler(DevAddActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object value) {
        switch (kind){
            case 0:
                ActivityResult result = (ActivityResult) value;

                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                // A null data intent, as when the scan screen returns without setting result data,
                // shows the failure toast. An intent without the extra passes null to setText.
                Intent intent = result.getData();
                if (intent != null) {
                    String scanResult = intent.getStringExtra("SCAN_RESULT");
                    DevAddBinding devAddBinding = activity.binding;
                    // binding is set by the activity. If this result arrives before binding is
                    // initialized, the Kotlin uninitialized-property exception is thrown.
                    if (devAddBinding != null) {
                        devAddBinding.snEdt.setText(scanResult);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    ToastExtKt.showShortToast(activity, "\u6dfb\u52a0\u8bbe\u5907\u5931\u8d25\uff01");
                }
                return;
            default:
                // The default kind expects a Boolean. A denial only shows a toast and does not
                // request the permission again.
                boolean isGranted = ((Boolean) value).booleanValue();
                Intrinsics.checkNotNullParameter(activity, "this$0");
                if (isGranted) {
                    Intent scanIntent = new Intent(activity, (Class<?>) CustomScanActivity.class);
                    activity.scanLauncher.launch(scanIntent);
                } else {
                    ToastExtKt.showShortToast(activity, "\u76f8\u673a\u6743\u9650\u7533\u8bf7\u5931\u8d25\uff0c\u8bf7\u524d\u5f80\u8bbe\u5907\u6253\u5f00\u76f8\u673a\u6743\u9650");
                }
                return;
        }
    }
}
