/*
 * Shows a confirmation after a password reset; both the top-bar back button and mBtn2Login just
 * finish it, and since ResetPsdActivity finished itself on success, this returns to whatever
 * activity lay below the reset screen.
 */
package com.king.mysticker.ui.activity.login

import com.elmenex.base.BaseActivity
import com.elmenex.extension.setOnClickListener
import com.elmenex.model.EventCenter
import com.king.mysticker.R
import com.king.mysticker.databinding.ActivityResetSuccessBinding

class ResetPsdSuccessActivity :BaseActivity() {

    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_reset_success
    }

    override fun initViews() {
        binding= ActivityResetSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.topBar.addLeftBackImageButton().setOnClickListener { finish() }
        setOnClickListener(binding.mBtn2Login){
            if(this== binding.mBtn2Login){
                finish()

            }
        }
    }

    override fun initData() {

    }

    override fun onEventComing(eventCenter: EventCenter<Any>) {

    }

    override fun isBindEventBusHere(): Boolean {
            return false
    }
    /**
     * Assigned in initViews before any listener can touch it.
     */
    lateinit var binding: ActivityResetSuccessBinding
}
