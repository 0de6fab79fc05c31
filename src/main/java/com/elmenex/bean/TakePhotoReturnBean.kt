/*
 * Holds a photo result as a content Uri and a Base64 string; either may be null.
 */
package com.elmenex.bean

import android.net.Uri

/**
 * 拍照、选图的结果
 */
class TakePhotoReturnBean {
    var selectedUri: Uri? = null
    var selectedBase64: String? = null
}
