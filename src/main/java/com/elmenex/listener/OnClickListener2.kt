/*
 * Clicks reach subclasses through onClick2 only when ClickHelper.onlyFirstSameView invokes the
 * callback passed to it for the clicked view.
 */
package com.elmenex.listener

import android.view.View
import com.elmenex.utils.ClickHelper

/**
 * 功能: 连续点击事件，只响应第一次，避免重复点击
 */
abstract class OnClickListener2 : View.OnClickListener {

    override fun onClick(v: View) {
        ClickHelper.onlyFirstSameView(v, object : ClickHelper.Callback {
            override fun onClick(v: View) {
                onClick2(v)
            }
        })
    }

    abstract fun onClick2(v: View?)
}
