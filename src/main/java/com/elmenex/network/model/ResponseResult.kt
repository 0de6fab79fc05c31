/*
 * Holds a JSON reply; Gson fills these properties from its success, code, message and result keys.
 */
package com.elmenex.network.model

import com.google.gson.annotations.SerializedName

data class ResponseResult<T>(
    @SerializedName("success")
    var success: Boolean = false,
    @SerializedName("code")
    var code: Int = -1,
    @SerializedName("message")
    var errorMsg: String? = "",
    @SerializedName("result")
    var data: T? = null
)
