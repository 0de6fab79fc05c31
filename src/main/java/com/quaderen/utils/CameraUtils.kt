/*
 * Starts camera capture or album picking through UTakePhoto and passes its outcomes on to an
 * optional ITakePhotoCallBack: success with a URI list, failure with a TakeException, or cancel.
 * It also encodes an image file as Base64 text. Each select method sets crop options and a default
 * CompressConfig, registers an anonymous ITakePhotoResult that relays to the caller, and returns a
 * new TakePhotoReturnBean at once. Nothing here writes to that bean, so results reach the caller
 * only through the callback. The head-image variants ask for a square 100 by 100 crop.
 */
package com.quaderen.utils

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.quaderen.bean.ITakePhotoCallBack
import com.quaderen.bean.TakePhotoReturnBean
import com.sl.utakephoto.compress.CompressConfig
import com.sl.utakephoto.crop.CropOptions
import com.sl.utakephoto.exception.TakeException
import com.sl.utakephoto.manager.ITakePhotoResult
import com.sl.utakephoto.manager.UTakePhoto
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

/**
 * 描述：拍照相关的工具类
 */
object CameraUtils {
    /**
     * 获取头像的压缩裁剪信息
     */
    fun selectByCameraHeadImg(activity: FragmentActivity, iTakePhotoResult: ITakePhotoCallBack?): TakePhotoReturnBean {
        // A 1:1 aspect fixes a square crop, outputX and outputY request a 100 by 100 result, and
        // isUseOwnCrop is set to false.
        val options = CropOptions.Builder().create()
        options.aspectX = 1
        options.aspectY = 1
        options.outputX = 100
        options.outputY = 100
        options.isUseOwnCrop = false
        val takePhotoReturn = TakePhotoReturnBean()
        // build starts the request. The listener below is called when the library reports an
        // outcome, not by this method before it returns.
        UTakePhoto.with(activity)
                .openCamera()
                .setCrop(options)
                .setCompressConfig(CompressConfig.Builder().create())
                .build(object : ITakePhotoResult {
                    override fun takeSuccess(uriList: List<Uri>?) {
                        // With a null callback each relay is a no-op and the outcome is dropped.
                        iTakePhotoResult?.takeSuccess(uriList)
                    }

                    override fun takeFailure(ex: TakeException?) {
                        iTakePhotoResult?.takeFailure(ex)
                    }

                    override fun takeCancel() {
                        iTakePhotoResult?.takeCancel()
                    }
                })
        // Nothing in this method sets any field on this bean.
        return takePhotoReturn
    }

    /**
     * 设置相机拍照回调信息
     */
    fun selectByCamera(activity: FragmentActivity, iTakePhotoResult: ITakePhotoCallBack?): TakePhotoReturnBean {
        val takePhotoReturn = TakePhotoReturnBean()
        // Uses the default CropOptions and CompressConfig from their builders, unlike the square
        // settings of the head-image variant.
        UTakePhoto
                .with(activity)
                .openCamera()
                .setCrop(CropOptions.Builder().create())
                .setCompressConfig(CompressConfig.Builder().create())
                .build(object : ITakePhotoResult {
                    override fun takeSuccess(uriList: List<Uri>?) {
                        iTakePhotoResult?.takeSuccess(uriList)
                    }

                    override fun takeFailure(ex: TakeException?) {
                        iTakePhotoResult?.takeFailure(ex)
                    }

                    override fun takeCancel() {
                        iTakePhotoResult?.takeCancel()
                    }
                })
        return takePhotoReturn
    }

    /**
     * 设置相机拍照回调信息
     */
    fun selectByCamera(activity: Activity, iTakePhotoResult: ITakePhotoCallBack?): TakePhotoReturnBean {
        val takePhotoReturn = TakePhotoReturnBean()
        // Same request bound to a plain Activity. Kotlin chooses the FragmentActivity overload
        // whenever the static type is FragmentActivity, so this one is used only for other
        // Activity types.
        UTakePhoto
                .with(activity)
                .openCamera()
                .setCrop(CropOptions.Builder().create())
                .setCompressConfig(CompressConfig.Builder().create())
                .build(object : ITakePhotoResult {
                    override fun takeSuccess(uriList: List<Uri>?) {
                        iTakePhotoResult?.takeSuccess(uriList)
                    }

                    override fun takeFailure(ex: TakeException?) {
                        iTakePhotoResult?.takeFailure(ex)
                    }

                    override fun takeCancel() {
                        iTakePhotoResult?.takeCancel()
                    }
                })
        return takePhotoReturn
    }

    /**
     * 设置相机拍照回调信息
     */
    fun selectByCamera(fragment: Fragment, iTakePhotoResult: ITakePhotoCallBack?): TakePhotoReturnBean {
        val takePhotoReturn = TakePhotoReturnBean()
        // Same camera request, with a Fragment as the host passed to UTakePhoto.with.
        UTakePhoto
                .with(fragment)
                .openCamera()
                .setCrop(CropOptions.Builder().create())
                .setCompressConfig(CompressConfig.Builder().create())
                .build(object : ITakePhotoResult {
                    override fun takeSuccess(uriList: List<Uri>?) {
                        iTakePhotoResult?.takeSuccess(uriList)
                    }

                    override fun takeFailure(ex: TakeException?) {
                        iTakePhotoResult?.takeFailure(ex)
                    }

                    override fun takeCancel() {
                        iTakePhotoResult?.takeCancel()
                    }
                })
        return takePhotoReturn
    }

    /**
     * 获取相册回调信息
     */
    fun selectByAlbum(activity: FragmentActivity, iTakePhotoResult: ITakePhotoCallBack?): TakePhotoReturnBean {
        val tackPhotoReturn = TakePhotoReturnBean()
        // openAlbum picks from the album instead of the camera. The crop and compression defaults
        // are the same as selectByCamera.
        UTakePhoto.with(activity)
                .openAlbum()
                .setCrop(CropOptions.Builder().create())
                .setCompressConfig(CompressConfig.Builder().create())
                .build(object : ITakePhotoResult {
                    override fun takeSuccess(uriList: List<Uri>?) {
                        iTakePhotoResult?.takeSuccess(uriList)
                    }

                    override fun takeFailure(ex: TakeException?) {
                        iTakePhotoResult?.takeFailure(ex)
                    }

                    override fun takeCancel() {
                        iTakePhotoResult?.takeCancel()
                    }
                })
        return tackPhotoReturn
    }

    /**
     * 设置头像相册回调
     */
    fun selectByAlbumHeadImg(activity: Activity, iTakePhotoResult: ITakePhotoCallBack?): TakePhotoReturnBean {
        // Album version of the square 100 by 100 head-image crop, taking a plain Activity host
        // instead of a FragmentActivity.
        val options = CropOptions.Builder().create()
        options.aspectX = 1
        options.aspectY = 1
        options.outputX = 100
        options.outputY = 100
        options.isUseOwnCrop = false
        val takePhotoReturn = TakePhotoReturnBean()
        UTakePhoto.with(activity)
                .openAlbum()
                .setCrop(options)
                .setCompressConfig(CompressConfig.Builder().create())
                .build(object : ITakePhotoResult {
                    override fun takeSuccess(uriList: List<Uri>?) {
                        iTakePhotoResult?.takeSuccess(uriList)
                    }

                    override fun takeFailure(ex: TakeException?) {
                        iTakePhotoResult?.takeFailure(ex)
                    }

                    override fun takeCancel() {
                        iTakePhotoResult?.takeCancel()
                    }
                })
        return takePhotoReturn
    }

    /**
     * 设置相册选中回调
     */
    fun selectByAlbum(fragment: Fragment, iTakePhotoResult: ITakePhotoCallBack?): TakePhotoReturnBean {
        val tackPhotoReturn = TakePhotoReturnBean()
        UTakePhoto.with(fragment)
                .openAlbum()
                .setCrop(CropOptions.Builder().create())
                .setCompressConfig(CompressConfig.Builder().create())
                .build(object : ITakePhotoResult {
                    override fun takeSuccess(uriList: List<Uri>?) {
                        iTakePhotoResult?.takeSuccess(uriList)
                    }

                    override fun takeFailure(ex: TakeException?) {
                        iTakePhotoResult?.takeFailure(ex)
                    }

                    override fun takeCancel() {
                        iTakePhotoResult?.takeCancel()
                    }
                })
        return tackPhotoReturn
    }

    /**
     * 图片文件转Base64
     */
    fun imageToBase64(path: String?): String? {
        // A null or empty path returns null before any file is opened.
        if (TextUtils.isEmpty(path)) {
            return null
        }
        var inputStream: InputStream? = null
        var data: ByteArray? = null
        var result: String? = null
        try {
            // The array is sized from available(), the byte count the stream reports as readable
            // without blocking, and a single read call loads into it. A missing file throws here
            // and is caught below.
            inputStream = FileInputStream(path)
            //创建一个字符流大小的数组。
            data = ByteArray(inputStream!!.available())
            //读取到数组
            inputStream!!.read(data)
            //用默认的编码格式进行编码
            result = Base64.encodeToString(data!!, Base64.DEFAULT)
        } catch (e: Exception) {
            // Any failure leaves result null, so callers get null instead of an exception.
            e.printStackTrace()
        } finally {
            // The stream is closed on both the success and failure paths. A close failure is only
            // printed and does not change result.
            if (null != inputStream) {
                try {
                    inputStream!!.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        // Base64.DEFAULT wraps output into 76-character lines, so every 57 input bytes become one
        // line, and the text ends with a newline.
        return result
    }
}
