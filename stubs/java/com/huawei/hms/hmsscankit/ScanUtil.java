// A stand-in for Huawei Scan Kit (com.huawei.hms), written for this project from its callers.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

/**
 * The camera scan is a device service that this stand-in does not rebuild: startScan asks for the
 * scan screen by the action SCAN, for a result whose extra "SCAN_RESULT" holds an HmsScan; where no
 * scanner answers it, nothing comes back.
 */
public class ScanUtil {
    public static final String SCAN = "com.huawei.hms.hmsscankit.SCAN";

    public static void startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        try {
            activity.startActivityForResult(new Intent(SCAN).putExtra("scanTypes", options.scanTypes), requestCode);
        } catch (ActivityNotFoundException e) {
            // no scanner on this device
        }
    }
}
