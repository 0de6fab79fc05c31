/*
 * Resets a password by phone: the send-code tap validates the number, starts a CodeTimer and
 * requests an SMS code from ResetPsdViewModel, and the submit tap validates all fields and sends
 * the reset. Both LiveData results, observed in initData, hide the loading indicator; success
 * opens ResetPsdSuccessActivity and closes this screen, while failure shows the message as a
 * toast.
 */
package com.king.mysticker.ui.activity.login

import androidx.activity.viewModels
import com.elmenex.base.BaseActivity
import com.elmenex.extension.setOnClickListener
import com.elmenex.model.EventCenter
import com.elmenex.utils.CodeTimer
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.RegexUtils
import com.king.mysticker.R
import com.king.mysticker.databinding.ActivityResetPsdBinding
import com.king.mysticker.viewmodel.ResetPsdViewModel

class ResetPsdActivity :BaseActivity() {
    private val mViewModel by viewModels<ResetPsdViewModel>()

    private var codeTimer: CodeTimer? = null

    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_reset_psd
    }


    override fun initViews() {
        binding= ActivityResetPsdBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.topBar.addLeftBackImageButton().setOnClickListener { finish() }

        // Bound to the send-code view and created in initViews; it is started before each SMS
        // request and stopped in onDestroy.
        codeTimer = CodeTimer(binding.mTvSendCode)

        setOnClickListener(binding.mBtnSuccess,binding.mTvSendCode){
            when(this){
                binding.mBtnSuccess ->{postResetPsd()}
                binding.mTvSendCode ->{
                    val phone = binding.mEtPhone.text.toString().trim()
                    if (ObjectUtils.isEmpty(phone)) {
                        showToast(getString(R.string.toast_phone_number_null))
                        return@setOnClickListener
                    }
                    if (!RegexUtils.isMobileSimple(phone)) {
                        showToast(getString(R.string.phone_number_is_invalid))
                        return@setOnClickListener
                    }
                    // Reached only after both phone checks pass, so an empty or malformed number
                    // starts no countdown.
                    codeTimer?.startTimer()
                    mViewModel.getSmsCode(phone)
                }
            }

        }
    }

    override fun initData() {
        mViewModel.mResetSuccessLivaData.observe(this) {
            hideLoading()
            // Finishing after navigating keeps the reset form off the back stack.
            readyGo(ResetPsdSuccessActivity::class.java)
            finish()
        }
        mViewModel.mResetFailLivaData.observe(this) {
            hideLoading()
            showToast(it)
        }
    }


    /**
     * Checks run in the order phone empty, phone format, code empty, password empty, and only the
     * first failure is shown; all fields are trimmed, so whitespace-only input counts as empty.
     */
    private fun postResetPsd() {

        val phone = binding.mEtPhone.text.toString().trim()
        val code = binding.mEtCode.text.toString().trim()
        val psd = binding.mEtPsd.text.toString().trim()
        if (ObjectUtils.isEmpty(phone)) {
            showToast(getString(R.string.toast_phone_number_null))
            return
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            showToast(getString(R.string.phone_number_is_invalid))
            return
        }
        if (ObjectUtils.isEmpty(code)) {
            showToast(getString(R.string.verification_code_must_be_filled))
            return
        }
        if (ObjectUtils.isEmpty(psd)) {
            showToast(getString(R.string.toast_psd_null))
            return
        }
        showLoadingWithText(getString(R.string.resetting_txt))
        // Arguments go in the order code, password, phone; the loading indicator shown above stays
        // until one of the two LiveData observers hides it.
        mViewModel.resetPsd(code, psd, phone)
    }

    override fun onDestroy() {
        super.onDestroy()
        codeTimer?.stopTimer()
    }

    override fun onEventComing(eventCenter: EventCenter<Any>) {

    }

    override fun isBindEventBusHere(): Boolean {
            return false
    }
    /**
     * Assigned in initViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityResetPsdBinding

}
