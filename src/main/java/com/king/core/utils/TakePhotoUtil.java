package com.king.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

public class TakePhotoUtil {
    /**
     * The camera result comes back to the activity under this request code.
     */
    public static final int REQUEST_CODE_CAMERA = 1000;
    private static final String AUTHORITY = "com.king.mysticker.fileprovider";

    /**
     * Opens the camera, which writes the photo to fileName in the cache directory.
     */
    public static void startCamera(Activity activity, String fileName) {
        File file = new File(getCacheDirectory(activity, null), fileName);
        Uri uri = FileProvider.getUriForFile(activity, AUTHORITY, file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /**
     * The app's cache directory, or its sub-directory type when one is given.
     */
    public static String getCacheDirectory(Context context, String type) {
        File dir = context.getCacheDir();
        if (type != null && !type.isEmpty()) {
            dir = new File(dir, type);
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static Bitmap getBitmaoFromSd(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
