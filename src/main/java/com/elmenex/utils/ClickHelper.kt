/*
 * Drops a repeated click on the same view that comes within a second of the last click that went
 * through.
 */
package com.elmenex.utils

import android.os.SystemClock
import android.view.View
import java.lang.ref.WeakReference

/**
 * 功能: 同一个View的连续点击只响应第一次
 */
object ClickHelper {

    private const val MIN_CLICK_INTERVAL = 1000L

    private var mLastView: WeakReference<View>? = null
    private var mLastClickTime = 0L

    fun onlyFirstSameView(v: View, callback: Callback) {
        val now = SystemClock.elapsedRealtime()
        // The second is counted from the last accepted click, not the last attempt; a different
        // view always passes and becomes the new reference, and so does a view that has been
        // garbage-collected.
        if (v === mLastView?.get() && now - mLastClickTime < MIN_CLICK_INTERVAL) {
            return
        }
        mLastView = WeakReference(v)
        mLastClickTime = now
        callback.onClick(v)
    }

    interface Callback {
        fun onClick(v: View)
    }
}
