/*
 * Shows the registration result and passes the registered phone number on to the login flow.
 * start() stores the phone in the intent extras under a private key. initViews reads it back into
 * mRegisterAccountPhone. The go-to-login button posts that phone number through the event bus and
 * then finishes.
 */
package com.king.mysticker.ui.activity.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.elmenex.base.BaseActivity
import com.elmenex.extension.setOnClickListener
import com.elmenex.model.EventCenter
import com.king.mysticker.R
import com.king.mysticker.databinding.ActivityRegisterSuccessBinding
import com.king.mysticker.constants.CurrentConstants.EventBusEventCode.Companion.EVENT_BUS_SEND_REGISTER_PHONE

class RegisterSuccessActivity : BaseActivity() {
    lateinit var binding: ActivityRegisterSuccessBinding
    /**
     * Stays empty if the activity was started without extras, and an empty value is then what the
     * event carries.
     */
    private var mRegisterAccountPhone = ""

    companion object {
        private const val BUNDLE_KEY_PHONE = "phone"
        /**
         * Going through start() guarantees the phone number is stored under BUNDLE_KEY_PHONE, the
         * key initViews reads.
         */
        fun start(context: Context, phone: String) {

            val intent = Intent(context, RegisterSuccessActivity::class.java)
            val bundle = Bundle()
            bundle.putString(BUNDLE_KEY_PHONE, phone)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun getContentViewLayoutId() = R.layout.activity_register_success
    /**
     * This screen only posts events and never receives them, which is why onEventComing is empty.
     */
    override fun isBindEventBusHere(): Boolean {
        return false
    }

    override fun initViews() {
        binding = ActivityRegisterSuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intent?.let {
            val bundle = it.extras
            if (bundle != null) {
                mRegisterAccountPhone = bundle.get(BUNDLE_KEY_PHONE) as String
            }
        }
        binding.topBar.addLeftBackImageButton().setOnClickListener { finish() }
        // Only mBtn2Login is registered, so the when has just one branch.
        setOnClickListener(binding.mBtn2Login, block = {
            when (this) {
                binding.mBtn2Login -> {
                    //前往登录,通知登录页
                    sentEventByEventBusWithBundle(EVENT_BUS_SEND_REGISTER_PHONE, mRegisterAccountPhone)
                    finish()
                }
            }
        })
    }

    override fun initData() {

    }

    override fun onEventComing(eventCenter: EventCenter<Any>) {
    }
}
