/*
 * Keeps at most one loading dialog across the app. The lazily created singleton holds the dialog
 * it last showed, showing a new dialog first closes the old one, and closing clears the reference.
 */
package com.elmenex.widgets.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.elmenex.rxlibrary.R
import com.elmenex.rxlibrary.databinding.LayoutSimpleprogressdialogBinding

/**
 * 功能: 全局唯一的加载对话框
 */
class ProgressDialogUtil private constructor() {

    private var mDialog: Dialog? = null

    companion object {
        private val INSTANCE by lazy { ProgressDialogUtil() }

        @JvmStatic
        fun getInstance(): ProgressDialogUtil = INSTANCE
    }

    fun showProgressDialog(context: Context?, cancelable: Boolean) {
        showProgressDialogMsg(null, context, cancelable)
    }

    /**
     * Replaces any dialog still showing. Without a message only the spinner shows.
     */
    fun showProgressDialogMsg(message: String?, context: Context?, cancelable: Boolean) {
        // A finishing or destroyed activity cannot host a new window, so the call is skipped, and
        // any dialog already showing stays.
        if (context == null || (context is Activity && (context.isFinishing || context.isDestroyed))) {
            return
        }
        closeProgressDialog()
        val binding = LayoutSimpleprogressdialogBinding.inflate(LayoutInflater.from(context))
        if (message.isNullOrEmpty()) {
            binding.progressMsg.visibility = View.GONE
        } else {
            binding.progressMsg.text = message
        }
        // Touches outside never dismiss the dialog; cancelable only decides whether the back key
        // can.
        val dialog = Dialog(context, R.style.simple_dialog)
        dialog.setContentView(binding.root)
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        mDialog = dialog
    }

    fun closeProgressDialog() {
        mDialog?.let {
            if (it.isShowing) {
                // dismiss can throw IllegalArgumentException when the window is no longer
                // attached; the reference is cleared in either case.
                try {
                    it.dismiss()
                } catch (e: IllegalArgumentException) {
                    // the window's activity is already gone
                }
            }
        }
        mDialog = null
    }
}
