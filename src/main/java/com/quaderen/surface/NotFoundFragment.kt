/*
 * Fallback fragment that displays a message passed through its arguments bundle under the key
 * "msg". create builds the fragment with that one-entry bundle, and initViews reads it back into
 * the layout's TextView. The lifecycle and event hooks are empty, and it does not bind to the
 * event bus.
 */
package com.quaderen.surface

import android.os.Bundle
import android.text.TextUtils
import android.widget.TextView
import com.quaderen.base.BaseNewFragment
import com.elmenex.model.EventCenter
import com.elmenex.rxlibrary.R

/**
 * Description:无法找到页面的Fragment
 */
class NotFoundFragment : BaseNewFragment() {

    companion object {
        @JvmStatic
        fun create(msg: String?): NotFoundFragment {
            val notFoundFragment = NotFoundFragment()
            val args = Bundle(1)
            args.putString("msg", msg)
            notFoundFragment.arguments = args
            return notFoundFragment
        }
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.fragment_not_found
    }

    override fun initViews() {
        val msgTv = mRootView.findViewById<TextView>(R.id.basic_core_tv_msg)
        val args = arguments
        if (args != null) {
            val msg = args.getString("msg")
            // A null or empty message leaves the TextView with the text the layout gives it.
            if (!TextUtils.isEmpty(msg)) {
                msgTv.text = msg
            }
        }
    }

    override fun initData() {

    }

    override fun onFirstUserVisible() {

    }

    override fun onUserVisible() {

    }

    override fun onUserInvisible() {

    }

    override fun isBindEventBusHere(): Boolean {
        return false
    }

    override fun onEventComing(eventCenter: EventCenter<Any>) {

    }
}
