/*
 * Receives results and torch-visibility events from the scan kit on behalf of a
 * CustomScanActivity. A usable first scan result is returned to whoever started the activity, and
 * then the activity closes; visibility changes show or hide the scan area view in the activity's
 * binding.
 */
package app.click;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.garveria.czi.common.activity.CustomScanActivity;
import com.huawei.hms.hmsscankit.OnLightVisibleCallBack;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.ml.scan.HmsScan;

import app.databinding.PagerBinding;

public final class ScanCallbacks implements OnResultCallback, OnLightVisibleCallBack {
    public final CustomScanActivity activity;

    public ScanCallbacks(CustomScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(HmsScan[] result) {
        CustomScanActivity scanActivity = this.activity;
        Intrinsics.checkNotNullParameter(scanActivity, "this$0");
        // Only the first result counts; a null or empty array, a null first entry or an empty
        // original value leaves the activity open for another scan.
        if (result == null || result.length == 0 || result[0] == null || TextUtils.isEmpty(result[0].getOriginalValue())) {
            return;
        }
        Intent intent = new Intent();
        // The extra carries showResult, while the emptiness test above checks getOriginalValue.
        intent.putExtra("SCAN_RESULT", result[0].showResult);
        scanActivity.setResult(Activity.RESULT_OK, intent);
        scanActivity.finish();
    }

    @Override
    public final void onVisibleChanged(boolean visible) {
        CustomScanActivity scanActivity = this.activity;
        Intrinsics.checkNotNullParameter(scanActivity, "this$0");
        PagerBinding pagerBinding = scanActivity.binding;
        // A callback arriving before the activity has set its binding throws
        // UninitializedPropertyAccessException.
        if (pagerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // INVISIBLE keeps the view's space in the layout; ScanClickListener toggles the torch only
        // while this view is VISIBLE.
        pagerBinding.scanArea.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
