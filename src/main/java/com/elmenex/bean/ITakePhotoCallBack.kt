/*
 * Receives the result of a taken or picked photo as a TakePhotoReturnBean.
 */
package com.elmenex.bean

/**
 * 拍照、选图成功的回调
 */
interface ITakePhotoCallBack {
    fun onTakeSuccess(bean: TakePhotoReturnBean)
}
