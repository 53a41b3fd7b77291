package com.huawei.hms.hmsscankit;

/** Stand-in for Huawei ScanKit: whether the torch button should show. */
public interface OnLightVisibleCallBack {
    void onVisibleChanged(boolean visible);
}
