package com.elmenex.utils

import android.os.Handler
import android.os.Looper

/**
 * 功能: 切换到主线程执行
 */
class EaseThreadManager private constructor() {

    private val mMainHandler = Handler(Looper.getMainLooper())

    companion object {
        private val INSTANCE by lazy { EaseThreadManager() }

        @JvmStatic
        fun getInstance(): EaseThreadManager = INSTANCE
    }

    /**
     * Runs at once when called on the main thread, otherwise posts to the main looper.
     */
    fun runOnMainThread(runnable: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run()
        } else {
            mMainHandler.post(runnable)
        }
    }
}
