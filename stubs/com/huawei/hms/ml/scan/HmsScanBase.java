package com.huawei.hms.ml.scan;

/**
 * Stand-in for Huawei ScanKit's HmsScanBase (not served from Maven Central): a decoded code's
 * text, as originalValue and showResult.
 */
public class HmsScanBase {
    public String originalValue;
    public String showResult;

    public HmsScanBase(String text) {
        this.originalValue = text;
        this.showResult = text;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    public String getShowResult() {
        return showResult;
    }
}
