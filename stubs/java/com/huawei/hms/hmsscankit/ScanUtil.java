// A stand-in for Huawei Scan Kit (com.huawei.hms), written for this project from its callers.
package com.huawei.hms.hmsscankit;

import android.app.Activity;

import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

/**
 * The camera scan is a device service that this stand-in does not rebuild: startScan starts
 * nothing, so no result comes back to the activity.
 */
public class ScanUtil {
    public static void startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
    }
}
