package com.huawei.hms.ml.scan;

/** Stand-in for Huawei ScanKit's analyzer options: only photo mode is kept. */
public class HmsScanAnalyzerOptions {
    public final boolean photoMode;

    HmsScanAnalyzerOptions(boolean photoMode) {
        this.photoMode = photoMode;
    }

    public static class Creator {
        private boolean photoMode;

        public Creator setPhotoMode(boolean photoMode) {
            this.photoMode = photoMode;
            return this;
        }

        /**
         * Drops the types given; ScanKit limits decoding to them, while ScanUtil here takes
         * whatever ZXing's MultiFormatReader finds.
         */
        public Creator setHmsScanTypes(int type, int... more) {
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(photoMode);
        }
    }
}
