package com.huawei.hms.hmsscankit;

import com.huawei.hms.ml.scan.HmsScan;

/** Stand-in for Huawei ScanKit: codes found by a RemoteView. */
public interface OnResultCallback {
    void onResult(HmsScan[] result);
}
