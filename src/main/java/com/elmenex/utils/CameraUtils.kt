/*
 * Opens the camera or the photo album through the UTakePhoto builder and hands the first chosen
 * image back through an ITakePhotoCallBack. Each public method sets crop options and a default
 * compress config, then creates an empty TakePhotoReturnBean. It registers an ITakePhotoResult
 * listener via build and returns the bean at once; the listener fills the bean later and notifies
 * the caller. The variants differ in host (FragmentActivity, Activity or Fragment), source (camera
 * or album) and crop shape. All except selectByCameraHeadImg also store a Base64 copy of the image
 * made by imageToBase64.
 */
package com.elmenex.utils

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.elmenex.bean.ITakePhotoCallBack
import com.elmenex.bean.TakePhotoReturnBean
import com.sl.utakephoto.compress.CompressConfig
import com.sl.utakephoto.crop.CropOptions
import com.sl.utakephoto.exception.TakeException
import com.sl.utakephoto.manager.ITakePhotoResult
import com.sl.utakephoto.manager.UTakePhoto
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

object CameraUtils {

    /**
     * 使用相机、剪切为头像
     */
    fun selectByCameraHeadImg(
        activity: FragmentActivity,
        iTakePhotoResult: ITakePhotoCallBack?
    ): TakePhotoReturnBean {
        // Avatar crop: a 1:1 aspect with a 100 by 100 output, and setUseOwnCrop(false).
        val options = CropOptions.Builder().create()
        options.setAspectX(1)
        options.setAspectY(1)
        options.setOutputX(100)
        options.setOutputY(100)
        options.setUseOwnCrop(false)
        // The bean is returned before any photo is taken, and its fields are written only inside
        // takeSuccess, so callers should read it in onTakeSuccess rather than from the return
        // value.
        val result = TakePhotoReturnBean()
        UTakePhoto
            .with(activity)
            .openCamera()
            .setCrop(options)
            .setCompressConfig(CompressConfig.Builder().create())
            .build(object : ITakePhotoResult {
            override fun takeSuccess(uriList: List<Uri>) {
                // Only the first Uri is kept; an empty list leaves the bean untouched and the
                // caller's callback is not invoked.
                if (uriList.isNotEmpty()) {
                    val uri = uriList[0]
                    result.selectedUri = uri
                    // No Base64 copy is made on this path, so selectedBase64 is not assigned for
                    // the camera avatar.
                    iTakePhotoResult?.onTakeSuccess(result)
                }
            }

            // Cancel and failure are ignored, so in those cases the caller gets no callback and
            // the bean stays empty.
            override fun takeCancel() {}

            override fun takeFailure(ex: TakeException) {}
        })
        return result
    }

    /**
     * 使用系统相机
     */
    fun selectByCamera(
        activity: FragmentActivity,
        iTakePhotoResult: ITakePhotoCallBack?
    ): TakePhotoReturnBean {
        // Camera capture with a CropOptions left at its builder defaults, unlike the avatar
        // variants that fix a square 100 by 100 output.
        val result = TakePhotoReturnBean()
        UTakePhoto
            .with(activity)
            .openCamera()
            .setCrop(CropOptions.Builder().create())
            .setCompressConfig(CompressConfig.Builder().create())
            .build(object : ITakePhotoResult {
                override fun takeSuccess(uriList: List<Uri>) {
                    if (uriList.isNotEmpty()) {
                        val uri = uriList[0]
                        result.selectedUri = uri
                        // uri.path is read as a file system path; if that file cannot be read,
                        // selectedBase64 becomes null while selectedUri is still set.
                        result.selectedBase64 = imageToBase64(uri.path)
                        iTakePhotoResult?.onTakeSuccess(result)
                    }
                }

                override fun takeCancel() {}

                override fun takeFailure(ex: TakeException) {}
            })
        return result
    }

    /**
     * 使用系统相机
     */
    fun selectByCamera(activity: Activity, iTakePhotoResult: ITakePhotoCallBack?): TakePhotoReturnBean {
        // Same flow as the FragmentActivity overload, started from a plain Activity.
        val result = TakePhotoReturnBean()
        UTakePhoto
            .with(activity)
            .openCamera()
            .setCrop(CropOptions.Builder().create())
            .setCompressConfig(CompressConfig.Builder().create())
            .build(object : ITakePhotoResult {
                override fun takeSuccess(uriList: List<Uri>) {
                    if (uriList.isNotEmpty()) {
                        val uri = uriList[0]
                        result.selectedUri=uri
                        result.selectedBase64 = imageToBase64(uri.path)
                        iTakePhotoResult?.onTakeSuccess(result)
                    }
                }

                override fun takeCancel() {}

                override fun takeFailure(ex: TakeException) {}
            })
        return result
    }

    /**
     * 使用系统相机
     */
    fun selectByCamera(fragment: Fragment, iTakePhotoResult: ITakePhotoCallBack?): TakePhotoReturnBean {
        // Same camera flow, hosted by a Fragment.
        val result = TakePhotoReturnBean()
        UTakePhoto
            .with(fragment)
            .openCamera()
            .setCrop(CropOptions.Builder().create())
            .setCompressConfig(CompressConfig.Builder().create())
            .build(object : ITakePhotoResult {
                override fun takeSuccess(uriList: List<Uri>) {
                    if (uriList.isNotEmpty()) {
                        val uri = uriList[0]
                        result.selectedUri=uri
                        result.selectedBase64 = imageToBase64(uri.path)
                        iTakePhotoResult?.onTakeSuccess(result)
                    }
                }

                override fun takeCancel() {}

                override fun takeFailure(ex: TakeException) {}
            })
        return result
    }

    /**
     * 使用相册
     */
    fun selectByAlbum(activity: FragmentActivity, iTakePhotoResult: ITakePhotoCallBack?): TakePhotoReturnBean {
        // openAlbum takes the place of openCamera; the rest of the flow matches selectByCamera.
        val result = TakePhotoReturnBean()
        UTakePhoto
            .with(activity)
            .openAlbum()
            .setCrop(CropOptions.Builder().create())
            .setCompressConfig(CompressConfig.Builder().create())
            .build(object : ITakePhotoResult {
                override fun takeSuccess(uriList: List<Uri>) {
                    if (uriList.isNotEmpty()) {
                        val uri = uriList[0]
                        result.selectedUri=uri
                        result.selectedBase64 = imageToBase64(uri.path)
                        iTakePhotoResult?.onTakeSuccess(result)
                    }
                }

                override fun takeCancel() {}

                override fun takeFailure(ex: TakeException) {}
            })
        return result
    }

    /**
     * 使用相册、剪切为头像
     */
    fun selectByAlbumHeadImg(activity: Activity, iTakePhotoResult: ITakePhotoCallBack?): TakePhotoReturnBean {
        // Same square 100 by 100 crop as selectByCameraHeadImg, but the image comes from the album
        // and also gets a Base64 copy.
        val options = CropOptions.Builder().create()
        options.setAspectX(1)
        options.setAspectY(1)
        options.setOutputX(100)
        options.setOutputY(100)
        options.setUseOwnCrop(false)
        val result = TakePhotoReturnBean()
        UTakePhoto
            .with(activity)
            .openAlbum()
            .setCrop(options)
            .setCompressConfig(CompressConfig.Builder().create())
            .build(object : ITakePhotoResult {
                override fun takeSuccess(uriList: List<Uri>) {
                    if (uriList.isNotEmpty()) {
                        val uri = uriList[0]
                        result.selectedUri=uri
                        result.selectedBase64 = imageToBase64(uri.path)
                        iTakePhotoResult?.onTakeSuccess(result)
                    }
                }

                override fun takeCancel() {}

                override fun takeFailure(ex: TakeException) {}
            })
        return result
    }

    /**
     * 使用相册
     */
    fun selectByAlbum(fragment: Fragment, iTakePhotoResult: ITakePhotoCallBack?): TakePhotoReturnBean {
        // Fragment-hosted album pick with the default crop.
        val result = TakePhotoReturnBean()
        UTakePhoto
            .with(fragment)
            .openAlbum()
            .setCrop(CropOptions.Builder().create())
            .setCompressConfig(CompressConfig.Builder().create())
            .build(object : ITakePhotoResult {
                override fun takeSuccess(uriList: List<Uri>) {
                    if (uriList.isNotEmpty()) {
                        val uri = uriList[0]
                        result.selectedUri = uri
                        result.selectedBase64 = imageToBase64(uri.path)
                        iTakePhotoResult?.onTakeSuccess(result)
                    }
                }

                override fun takeCancel() {}

                override fun takeFailure(ex: TakeException) {}
            })
        return result
    }

    /**
     * Reads the file at path and returns its bytes as Base64 text. It returns null when path is
     * null or empty, or when any exception is thrown while opening, reading or encoding.
     */
    fun imageToBase64(path: String?): String? {
        if (TextUtils.isEmpty(path)) {
            return null
        }
        var `is`: InputStream? = null
        var data: ByteArray? = null
        var result: String? = null
        try {
            `is` = FileInputStream(path)
            // The buffer is sized by available() and filled by a single read call. For example, a
            // 3-byte file gives a 3-byte array, which encodes to 4 Base64 characters; DEFAULT does
            // not set NO_WRAP, so longer output contains line breaks.
            data = ByteArray(`is`!!.available())
            `is`.read(data)
            result = Base64.encodeToString(data, Base64.DEFAULT)
        } catch (e: Exception) {
            // Errors are only printed, which leaves result null.
            e.printStackTrace()
        } finally {
            // The stream is closed whether or not reading succeeded; if opening failed the stream
            // is null and closing is skipped.
            try {
                `is`?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return result
    }
}
