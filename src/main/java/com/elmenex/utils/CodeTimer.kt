/*
 * Runs a 60-second countdown on a TextView. The view is disabled and shows the seconds left, then
 * is re-enabled with the get-code hint. startTimer posts a self-reposting Runnable on a Handler
 * built in the constructor, and stopTimer cancels it and resets the count.
 */
package com.elmenex.utils

import android.os.Handler
import android.widget.TextView
import com.elmenex.rxlibrary.R

/**
 * 计时器的使用
 */
class CodeTimer(codeTv: TextView) {

    /**
     * 当前计次
     */
    private var time: Int = 0

    /**
     * 计时器句柄
     */
    private var timerHandler: Handler? = null

    /**
     * 计时器
     */
    private var timerRunnable: Runnable? = null

    private val codeTv: TextView

    init {
        time = 60
        this.codeTv = codeTv
        initTimer()
    }

    private fun initTimer() {
        // Handler() binds to the Looper of the constructing thread, so the timer must be created
        // on a thread that has one.
        timerHandler = Handler()
        timerRunnable = Runnable {
            // Each tick first lowers time. Starting from 60, the view shows 59 down to 1, and the
            // tick that reaches 0 resets time to 60 and re-enables the view, 60 seconds after
            // startTimer.
            time--
            if (time == 0) {
                timerHandler?.removeCallbacks(timerRunnable!!)
                codeTv.isEnabled = true
                time = 60
                codeTv.text = codeTv.context.getString(R.string.hint_get_sms_code)
            } else {
                codeTv.text = "重新获取 " + time + "秒"
                timerHandler?.postDelayed(timerRunnable!!, 1000)
            }
        }
    }

    fun startTimer() {
        codeTv.isEnabled = false
        codeTv.text = "重新获取 " + time + "秒"
        // Clearing pending ticks stops repeated calls from running two chains; time is not reset
        // here.
        timerHandler?.removeCallbacks(timerRunnable!!)
        timerHandler?.postDelayed(timerRunnable!!, 1000)
    }

    fun stopTimer() {
        time = 60
        codeTv.isEnabled = true
        codeTv.text = codeTv.context.getString(R.string.hint_get_sms_code)
        timerHandler?.removeCallbacks(timerRunnable!!)
        timerHandler?.removeCallbacksAndMessages(null)
    }


}
