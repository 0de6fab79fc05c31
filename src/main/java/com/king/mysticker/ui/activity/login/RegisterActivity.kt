/*
 * Collects a phone number, SMS code and password, checks each one locally, then hands them to
 * RegisterViewModel. initViews sets up the back button and the tappable agreement text, and routes
 * the send-code and submit clicks through one handler. register() shows a loading dialog before
 * the request. initData observes the view model's success and failure LiveData, which close that
 * dialog when a result arrives. On success, the phone number is passed to RegisterSuccessActivity
 * and this screen finishes. The CodeTimer is built on the send-code view and stopped in onDestroy.
 */
package com.king.mysticker.ui.activity.login

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.elmenex.base.BaseActivity
import com.elmenex.extension.setOnClickListener
import com.elmenex.model.EventCenter
import com.elmenex.utils.CodeTimer
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.RegexUtils
import com.king.mysticker.R
import com.king.mysticker.databinding.ActivityRegisterBinding
import com.king.mysticker.ui.activity.web.WebActivity
import com.king.mysticker.viewmodel.RegisterViewModel

/**
 * 注册
 */
class RegisterActivity : BaseActivity() {
    /**
     * viewModels() scopes the view model to this activity, so the LiveData observed in initData
     * survives configuration changes.
     */
    private val mViewModel: RegisterViewModel by viewModels<RegisterViewModel>()
    lateinit var binding: ActivityRegisterBinding
    private var codeTimer: CodeTimer? = null
    override fun getContentViewLayoutId() = R.layout.activity_register
    override fun isBindEventBusHere(): Boolean {
        return false
    }

    override fun initViews() {
        // The binding is inflated and set as content here, before any other binding field is
        // touched below.
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.topBar.addLeftBackImageButton().setOnClickListener { finish() }
        binding.mTvBottomProxy.text = getBottomText()
        // Without LinkMovementMethod, the ClickableSpan from getBottomText would not receive taps.
        binding.mTvBottomProxy.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight hides the colored background the TextView would otherwise draw
        // while the link is pressed.
        binding.mTvBottomProxy.highlightColor = ContextCompat.getColor(mContext!!, R.color.transparent)
        codeTimer = CodeTimer(binding.mTvSendCode)
        setOnClickListener(
            binding.mBtnSuccess,
            binding.mTvSendCode,
            block = {
                when (this) {
                    binding.mBtnSuccess -> {
                        register()
                    }
                    binding.mTvSendCode -> {
                        //发送验证码服务器
                        val strPhone = binding.mEtPhone.text.toString().trim()
                        // These are the same two phone checks as in register(). Either failure
                        // returns before the timer starts, so no SMS request is made.
                        if (ObjectUtils.isEmpty(strPhone)) {
                            showToast(getString(R.string.toast_phone_number_null))
                            return@setOnClickListener
                        }
                        if (!RegexUtils.isMobileSimple(strPhone)) {
                            showToast(getString(R.string.phone_number_is_invalid))
                            return@setOnClickListener
                        }
                        // The countdown starts as soon as the request is sent, without waiting for
                        // the server's reply.
                        codeTimer?.startTimer()
                        mViewModel.getSmsCode(strPhone)
                    }
                }
            })
    }

    override fun initData() {
        mViewModel.mRegisterSuccessLivaData.observe(this) {
            hideLoading()
            // The phone number is read again from the field, not taken from the LiveData value. If
            // the user edits the field during the request, the edited text is what gets passed on.
            val strPhone = binding.mEtPhone.text.toString().trim()
            RegisterSuccessActivity.start(this, strPhone)
            finish()


        }
        mViewModel.mRegisterFailLivaData.observe(this) {
            hideLoading()
            // The failure payload is the message shown to the user.
            showToast(it!!)
        }
    }

    override fun onEventComing(eventCenter: EventCenter<Any>) {
    }

    /**
     * Checks run in order: empty phone, phone format, empty code, empty password. The first
     * failure shows its toast and stops. Only when all pass is the loading dialog shown and
     * register called, with arguments in the order code, password, phone.
     */
    private fun register() {

        val strPhone = binding.mEtPhone.text.toString().trim()
        val strCode = binding.mEtCode.text.toString().trim()
        val strPSW = binding.mEtPsd.text.toString().trim()
        if (ObjectUtils.isEmpty(strPhone)) {
            showToast(getString(R.string.toast_phone_number_null))
            return
        }
        if (!RegexUtils.isMobileSimple(strPhone)) {
            showToast(getString(R.string.phone_number_is_invalid))
            return
        }
        if (ObjectUtils.isEmpty(strCode)) {
            showToast(getString(R.string.verification_code_must_be_filled))
            return
        }
        if (ObjectUtils.isEmpty(strPSW)) {
            showToast(getString(R.string.toast_psd_null))
            return
        }
        showLoadingWithText(getString(R.string.registering_txt))
        mViewModel.register(strCode, strPSW, strPhone)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown started by the send-code click.
        codeTimer?.stopTimer()
    }

    private fun getBottomText(): SpannableString? {
        val spannableString = SpannableString(getString(R.string.hint_register_bottom_des))
        // The link covers characters 10 through 17 of the hint string (the end index is
        // exclusive). If that string resource changes, these offsets must change too. An end past
        // the string's length makes setSpan throw.
        val index1 = 10
        val index2 = 18
        spannableString.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                // Super is not called, so no underline and no link color are applied. The color
                // comes from the ForegroundColorSpan below.
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {
                WebActivity.startWebActivity(
                    mContext, getString(R.string.user_agreement),
                    "https://app.example/label-print-api/file/agreement/agreement.html"
                )
            }
        }, index1, index2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(mContext!!, R.color.colorPrimary)),
            index1,
            index2,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableString
    }
}
