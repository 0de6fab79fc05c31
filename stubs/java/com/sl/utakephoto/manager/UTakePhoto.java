// A stand-in for uTakePhoto (com.sl.utakephoto), written for this project from its callers.
package com.sl.utakephoto.manager;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.sl.utakephoto.compress.CompressConfig;
import com.sl.utakephoto.crop.CropOptions;

/**
 * Starts the system camera (MediaStore.ACTION_IMAGE_CAPTURE) or picker (ACTION_GET_CONTENT,
 * image/*) for a result. The camera and picker are device services and no activity-result hook
 * leads back here, so the photo is never delivered to build's ITakePhotoResult, and crop and
 * compression are not applied; when nothing can be started, takeCancel() is reported.
 */
public class UTakePhoto {
    private static final int REQUEST_CODE = 0x7A4E;
    private final Activity mActivity;
    private final Fragment mFragment;
    private Intent mIntent;

    private UTakePhoto(Activity activity, Fragment fragment) {
        mActivity = activity;
        mFragment = fragment;
    }

    public static UTakePhoto with(Activity activity) {
        return new UTakePhoto(activity, null);
    }

    public static UTakePhoto with(Fragment fragment) {
        return new UTakePhoto(fragment.getActivity(), fragment);
    }

    public UTakePhoto openCamera() {
        mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        return this;
    }

    public UTakePhoto openAlbum() {
        mIntent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        return this;
    }

    public UTakePhoto setCrop(CropOptions options) {
        return this;
    }

    public UTakePhoto setCompressConfig(CompressConfig config) {
        return this;
    }

    public void build(ITakePhotoResult result) {
        try {
            if (mFragment != null) {
                mFragment.startActivityForResult(mIntent, REQUEST_CODE);
            } else {
                mActivity.startActivityForResult(mIntent, REQUEST_CODE);
            }
        } catch (ActivityNotFoundException e) {
            result.takeCancel();
        }
    }
}
