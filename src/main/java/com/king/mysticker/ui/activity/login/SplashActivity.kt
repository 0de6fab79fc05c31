/*
 * Splash screen that hides the system bars and waits two seconds on the main looper. It then
 * either enters MainActivity directly or, when PreUtils reports a first launch under the
 * FIRST_TIME key, shows an AppAuthDialog first. Declining stores false under that key and
 * finishes, and agreeing enters.
 */
package com.king.mysticker.ui.activity.login

import android.os.Handler
import android.os.Looper
import com.elmenex.base.BaseActivity
import com.elmenex.model.EventCenter
import com.elmenex.utils.ImmersionBarUtils
import com.elmenex.utils.PreUtils
import com.king.mysticker.MainActivity
import com.king.mysticker.R
import com.king.mysticker.view.AppAuthDialog

class SplashActivity : BaseActivity() {
    companion object {
        private const val TAG = "SplashActivity"
    }

    override fun getContentViewLayoutId(): Int = R.layout.activity_splash

    //权限弹窗
    private var mAuthDialog: AppAuthDialog? = null

    /**
     * Main-looper handler, so the delayed block runs on the UI thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    override fun initViews() {
        ImmersionBarUtils.initHideBar(this)
    }

    override fun initData() {
        delayAfter()
    }


    private fun delayAfter() {
        mHandler.postDelayed({

            if (PreUtils.isFirstTime(mContext, "FIRST_TIME")) {
                mAuthDialog = AppAuthDialog(mContext!!).apply {
                    show()
                    setDisagreeClick {
                        PreUtils.putBoolean(this@SplashActivity.mContext, "FIRST_TIME", false)
                        finish()
                    }
                    setAgreeClick { enter() }
                }

            } else {
                enter()
            }
        }, 2000)
    }

    private fun enter() {
        readyGo(MainActivity::class.java)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token clears every pending callback, so the two-second runnable cannot fire after
        // destruction; the dialog is dismissed so its window is not left attached to a destroyed
        // activity.
        mHandler.removeCallbacksAndMessages(null)
        mAuthDialog?.dismiss()
    }

    override fun onEventComing(eventCenter: EventCenter<Any>) {

    }

    override fun isBindEventBusHere(): Boolean {
        return false
    }


}
