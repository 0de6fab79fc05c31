// A stand-in for Huawei Scan Kit (com.huawei.hms), written for this project from its callers.
package com.huawei.hms.ml.scan;

/** Which code types a scan looks for (HmsScan's *_SCAN_TYPE flags). */
public class HmsScanAnalyzerOptions {
    public final int scanTypes;

    private HmsScanAnalyzerOptions(int scanTypes) {
        this.scanTypes = scanTypes;
    }

    public static class Creator {
        private int mScanTypes;

        public Creator setHmsScanTypes(int type) {
            mScanTypes = type;
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(mScanTypes);
        }
    }
}
