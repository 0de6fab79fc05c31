/*
 * Runs the login screen: it inflates the view binding, routes taps on six views, validates the
 * typed phone and password, and passes them to LoginViewModel. The view model answers through two
 * LiveData streams, and each observer here first hides the loading indicator that login() showed.
 * On success, the returned user data is stored in UserManagerCenter, then MainActivity opens and
 * this screen closes. A registration-phone event from the event bus resets the form and fills in
 * the phone.
 */
package com.king.mysticker.ui.activity.login

import androidx.activity.viewModels
import com.UserManagerCenter
import com.elmenex.base.BaseActivity
import com.elmenex.extension.setOnClickListener
import com.elmenex.model.EventCenter
import com.elmenex.utils.LogUtil
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.RegexUtils
import com.king.mysticker.MainActivity
import com.king.mysticker.R
import com.king.mysticker.databinding.ActivityLoginBinding
import com.king.mysticker.viewmodel.LoginViewModel
import com.king.mysticker.constants.CurrentConstants.EventBusEventCode.Companion.EVENT_BUS_SEND_REGISTER_PHONE

class LoginActivity : BaseActivity() {

    companion object {
        private const val TAG: String = "LoginActivity"
    }

    /**
     * Assigned in initViews. Reading it before then throws UninitializedPropertyAccessException,
     * so every handler below depends on initViews having run.
     */
    lateinit var binding: ActivityLoginBinding

    private val mLoginViewModel: LoginViewModel by viewModels()

    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun initViews() {
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        LogUtil.d(TAG, "[initViews]")
        val views = arrayOf(
            binding.mBtnLogin,
            binding.mTvForgetPsd,
            binding.mTvRegisterAccount,
            binding.mIvQQ,
            binding.mIvWx,
            binding.mBack,
        )
        views.setOnClickListener {
            // The clicked view is the lambda receiver and is matched by identity against the
            // listed views.
            when (this) {
                binding.mTvForgetPsd -> {
                    readyGo(ResetPsdActivity::class.java)
                }

                binding.mBtnLogin -> {
                    login()
                }

                binding.mTvRegisterAccount -> {
                    readyGo(RegisterActivity::class.java)
                }

                binding.mIvQQ -> {
                    showToast("第三方QQ登录")
                }

                binding.mIvWx -> {
                    showToast("微信登录")
                }

                binding.mBack -> {
                    finish()
                }
            }
        }
    }

    override fun initData() {
        LogUtil.d(TAG, "[initData]")
        mLoginViewModel.mLoginSuccessLivaData.observe(this) {
            hideLoading()
            LogUtil.d(TAG, "[登录成功] = $it")
            //登录成功后，保存token信息等信息
            UserManagerCenter.saveToken(it.xaccessToken)
            UserManagerCenter.saveUserInfoBean(it!!)
            UserManagerCenter.saveUserId(it.id.toString())
            UserManagerCenter.saveUserName(it.loginName)
            //跳转主界面
            readyGo(MainActivity::class.java)
            // Finishing after the navigation keeps the login screen out of the back stack behind
            // MainActivity.
            finish()
        }

        mLoginViewModel.mLoginFailLivaData.observe(this) {
            hideLoading()
            showToast(it!!)
        }

    }

    /**
     * Returning true opts this screen into event bus delivery, which onEventComing handles.
     */
    override fun isBindEventBusHere(): Boolean {
        return true
    }

    override fun onEventComing(eventCenter: EventCenter<Any>) {
        if (eventCenter.eventCode == EVENT_BUS_SEND_REGISTER_PHONE) {
            // Both fields are cleared first, so an event with an empty phone still leaves a blank
            // form rather than stale input.
            binding.mEtPhone.setText("")
            binding.mEtPsd.setText("")
            val data = eventCenter.data as String
            if (!ObjectUtils.isEmpty(data)) {
                binding.mEtPhone.setText(data)
            }
        }
    }

    /**
     * Each check ends with a single toast. For example, "  " trims to empty and shows the
     * empty-phone message before the format check runs, and the password is checked only after the
     * phone passes.
     */
    private fun login() {
        val phone = binding.mEtPhone.text.toString().trim()
        val psd = binding.mEtPsd.text.toString().trim()
        if (ObjectUtils.isEmpty(phone)) {
            val phoneNullStr = getString(R.string.toast_phone_number_null)
            showToast(phoneNullStr)
            return
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            val phoneNumberIsInvalidStr = getString(R.string.phone_number_is_invalid)
            showToast(phoneNumberIsInvalidStr)
            return
        }
        if (ObjectUtils.isEmpty(psd)) {
            val psdNullStr = getString(R.string.toast_psd_null)
            showToast(psdNullStr)
            return
        }
        // The indicator stays up until one of the two observers in initData hides it.
        showLoading()
        showLoadingWithText(getString(R.string.logining_txt))
        mLoginViewModel.login(phone, psd)
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtil.d(TAG, "[onDestroy]")
    }

    override fun onPause() {
        super.onPause()
        LogUtil.d(TAG, "[onPause]")
    }

    override fun finish() {
        super.finish()
        LogUtil.d(TAG, "[finish]")
    }
}
