/*
 * A two-button dialog callback; each click passes the dialog, which may be null.
 */
package com.elmenex.event

import android.app.Dialog

/**
 * 两个按钮的通用对话框的点击回调
 */
interface OnNormalDialogClickListener {
    fun OnLeftClick(dialog: Dialog?)

    fun OnRightClick(dialog: Dialog?)
}
