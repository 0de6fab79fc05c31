/*
 * Shows a consent dialog that cannot be cancelled and whose message has two tappable ranges, each
 * opening WebActivity with its own title and page. onCreate inflates the layout, binds the four
 * text views, builds the message with getAppAuthMessage and sizes the window. The caller attaches
 * the agree and disagree handlers afterwards.
 */
package com.king.mysticker.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.bigkoo.pickerview.R
import com.blankj.utilcode.util.ObjectUtils
import com.king.mysticker.ui.activity.web.WebActivity

class AppAuthDialog(
    private val mContext: Context
) : Dialog(mContext, R.style.custom_dialog2) {
    /**
     * Bound in onCreate; reading any of these earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mTvTitle: TextView
    private lateinit var mTvMessage: TextView
    private lateinit var mTvAgree: TextView
    private lateinit var mTvDisAgree: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.elmenex.rxlibrary.R.layout.dialog_first_app_auth)
        mTvTitle = findViewById(com.elmenex.rxlibrary.R.id.tv_title)
        mTvMessage = findViewById(com.elmenex.rxlibrary.R.id.tv_message)
        mTvDisAgree = findViewById(com.elmenex.rxlibrary.R.id.tv_no_agree)
        mTvAgree = findViewById(com.elmenex.rxlibrary.R.id.tv_agree)
        setMessage(getAppAuthMessage())
        val window = window!!
        val attributes = window.attributes
        // Width is 80% of the screen width in pixels, truncated: a 1080-pixel screen gives 864.
        attributes.width = (mContext.resources.displayMetrics.widthPixels * 0.8).toInt()
        window.attributes = attributes
        // With both flags off, neither Back nor a tap outside closes the dialog, so it stays open
        // until code dismisses it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    private fun setMessage(message: CharSequence?) {
        // A null or empty message leaves the layout's own text. LinkMovementMethod routes taps on
        // the text to its ClickableSpans; without it the links would not respond.
        if (!ObjectUtils.isEmpty(message)) {
            mTvMessage.text = message
            mTvMessage.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Call this and setAgreeClick only after onCreate has run, for example after show(), because
     * the views are bound there.
     */
    fun setDisagreeClick(clickListener: View.OnClickListener?) {
        mTvDisAgree.setOnClickListener(clickListener)
    }

    fun setAgreeClick(clickListener: View.OnClickListener?) {
        mTvAgree.setOnClickListener(clickListener)
    }

    private fun getAppAuthMessage(): SpannableString {
        // Character offsets into the contract_tip string: the first link covers [52, 58) and the
        // second [59, 65), six characters each. They must match the string resource's text, or the
        // links cover the wrong words, and setSpan throws if an end passes the text length.
        val mClickBtn = 52
        val mClickPri = 59
        val end = 58
        val endPri = 65
        val builder = SpannableString(mContext.getString(com.elmenex.rxlibrary.R.string.contract_tip))
        builder.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebActivity.startWebActivity(
                        mContext,
                        "用户协议", "https://app.company.example/label-print-api/file/agreement/agreement.html"
                    )
                }

                // Not calling super drops both the underline and the default link color, so the
                // color comes only from the ForegroundColorSpan over the same range.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }, mClickBtn, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    mContext,
                    com.elmenex.rxlibrary.R.color.colorPrimary
                )
            ), mClickBtn, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebActivity.startWebActivity(
                        mContext,
                        "隐私政策", "https://app.company.example/label-print-api//f/agreement/privacy.html"
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }, mClickPri, endPri, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    mContext,
                    com.elmenex.rxlibrary.R.color.colorPrimary
                )
            ), mClickPri, endPri, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return builder
    }
}
