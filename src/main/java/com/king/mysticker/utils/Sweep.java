/*
 * Opens the scan screen for a result and checks or requests runtime permissions. On API 23 and up,
 * initSweep starts ScanActivity only when both storage and camera permissions are granted; below
 * that it starts the screen directly, since permissions there are granted at install. When the
 * check fails, nothing starts. requestPermissions shows a dialog that asks the system for
 * permissions once the user confirms, and the answer arrives at the activity's permission
 * callback.
 */
package com.king.mysticker.utils;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.king.mysticker.ui.activity.home.ScanActivity;

/**
 * 扫一扫帮助类
 */
public class Sweep {
    /**
     * Go to camera to scan
     * 去相机扫描
     *
     * @param requestCode 请求码
     * @param activity    当前Activity
     */
    public static void initSweep(Activity activity, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (permissionCheck(activity, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA)) {
                Intent openCameraIntent = new Intent(activity, ScanActivity.class);
                // The same "type" extra is sent in both branches: 0 returns the scanned text as
                // "result" (1 would open the code as a template id instead).
                openCameraIntent.putExtra("type", 0);
                // The same requestCode comes back with the scan result in this activity's
                // onActivityResult.
                activity.startActivityForResult(openCameraIntent, requestCode);
            }
        } else {
            Intent openCameraIntent = new Intent(activity, ScanActivity.class);
            openCameraIntent.putExtra("type", 0);
            activity.startActivityForResult(openCameraIntent, requestCode);
        }
    }

    /**
     * Permission judgment.
     * 权限判断
     *
     * @param activity   当前Activity
     * @param permission 权限
     */
    public static boolean permissionCheck(Activity activity, String... permission) {
        // Starting from length > 0 makes an empty list return false. Each permission must be
        // granted, so granted camera with denied storage gives false.
        boolean hasPermission = permission.length > 0;
        for (String aPermission : permission) {
            hasPermission = hasPermission
                    && ContextCompat.checkSelfPermission(activity, aPermission) == PackageManager.PERMISSION_GRANTED;
        }
        return hasPermission;
    }

    /**
     * Application permission
     * 申请权限
     *
     * @param code    请求码
     * @param activity 当前Activity
     * @param permission 权限数组
     */
    public static void requestPermissions(Activity activity, String title, String message, int code, String... permission) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // The 500 ms sleep runs on the main thread inside the click handler,
                            // delaying the system permission request by that much.
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // The user's answer arrives in the activity's onRequestPermissionsResult,
                        // tagged with code.
                        ActivityCompat.requestPermissions(activity, permission, code);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel only closes the dialog; no permission request is made.
                        dialog.dismiss();
                    }
                })
                .create().show();
    }
}
