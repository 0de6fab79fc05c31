/*
 * Forwards debug, info and error messages to android.util.Log; JvmStatic lets Java call them
 * without INSTANCE.
 */
package com.elmenex.utils

import android.util.Log

/**
 * 日志工具，Java与Kotlin中均可静态调用
 */
object LogUtil {

    @JvmStatic
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    @JvmStatic
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
