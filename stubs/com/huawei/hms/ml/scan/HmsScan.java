package com.huawei.hms.ml.scan;

/** Stand-in for Huawei ScanKit's HmsScan: one decoded code. */
public class HmsScan extends HmsScanBase {
    public HmsScan(String text) {
        super(text);
    }
}
