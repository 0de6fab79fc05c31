/*
 * Builds a two-button dialog from the dialog_normal_update layout that is not cancelable and is
 * sized to 90% of the screen width. Each text is set only when non-empty, so the layout's own text
 * stays otherwise. Both buttons report to the listener with the dialog, and no path here dismisses
 * it, so the caller must.
 */
package com.king.mysticker.utils

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.elmenex.event.OnNormalDialogClickListener
import com.elmenex.extension.setOnClickListener
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ScreenUtils
import com.king.mysticker.R

object DialogCreator {
    /**
     * Unchecked cast: the result is typed only by the caller's T, so a wrong T fails where the
     * view is first used.
     */
    private fun <T : View?> getView(rootView: View, resId: Int): T {
        val v = rootView.findViewById<View>(resId) as T
        return v
    }

    fun createCommonDialog(
        context: Context,
        title: String,
        subTitle: String,
        leftText: String,
        rightText: String,
        listener: OnNormalDialogClickListener?
    ): Dialog {
        val dialog = Dialog(context, R.style.default_dialog_style)
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_normal_update, null)
        dialog.setContentView(view)
        val tvTitle = getView<TextView>(
            view,
            R.id.tv_title
        )
        val tvSubTitle = getView<TextView>(
            view,
            R.id.tv_sub_title
        )
        val tvLeft = getView<TextView>(
            view,
            R.id.tv_bottom_left
        )
        val tvRight = getView<TextView>(
            view,
            R.id.tv_bottom_right
        )
        if (!ObjectUtils.isEmpty(title)) {
            tvTitle.text = title
        }
        if (!ObjectUtils.isEmpty(subTitle)) {
            tvSubTitle.text = subTitle
        }
        if (!ObjectUtils.isEmpty(leftText)) {
            tvLeft.text = leftText
        }
        if (!ObjectUtils.isEmpty(rightText)) {
            tvRight.text = rightText
        }
        // The when compares the lambda's receiver against the two views to tell which button was
        // pressed.
        arrayOf<View>(tvLeft,tvRight).setOnClickListener {
            when(this) {
                tvLeft -> {
                    // With a null listener the buttons do nothing and the dialog stays open.
                    if (listener != null) {
                        listener.OnLeftClick(dialog)
                    }
                }
                tvRight -> {
                    if (listener != null) {
                        listener.OnRightClick(dialog)
                    }
                }
            }
        }

        // Together with setCanceledOnTouchOutside(false) below, neither back nor an outside tap
        // closes the dialog.
        dialog.setCancelable(false)
        val window = dialog.window
        if (null != window) {
            // Example: a 1080 px wide screen gives 972 px; height wraps the content. If the dialog
            // has no window, the default size is kept.
            window.setLayout(
                (ScreenUtils.getScreenWidth() * 0.9).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }
}
