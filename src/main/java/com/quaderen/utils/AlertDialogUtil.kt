/*
 * Shows modal AlertDialogs and reports the user's choice through an optional Handler: message what
 * 0 means the cancel button and 1 means the confirm button. Every dialog ignores touches outside
 * it. Unless a cancelAble flag is passed as true, a key listener consumes Back, Menu and Search,
 * so only the buttons close the dialog. Each method builds, configures and shows its dialog inside
 * a try block that prints and swallows any exception, so a failure, for example from an unusable
 * context, shows no dialog instead of crashing.
 */
package com.quaderen.utils

import android.app.AlertDialog
import android.content.Context
import android.os.Handler
import android.view.KeyEvent

object AlertDialogUtil
{

    /**
     * 提示
     * @param context 上下文，必须是Acitity的上下文
     * @param msg 提示信息
     * @param msgHandler 点击取消或确定的处理
     */
    fun showAlertDialog(context: Context?, msg: String?, msgHandler: Handler?)
    {
        try
        {
            val dialog = AlertDialog.Builder(context).create()
            dialog.setCanceledOnTouchOutside(false)
            // Returning true consumes these three key codes, so Back cannot dismiss the dialog.
            // Other keys return false and get default handling.
            dialog.setOnKeyListener { di, i, event -> i == KeyEvent.KEYCODE_BACK || i == KeyEvent.KEYCODE_MENU || i == KeyEvent.KEYCODE_SEARCH }
            dialog.setTitle("温馨提示")
            dialog.setMessage(msg)
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消")
            { dialog1, i ->
                dialog1.dismiss()
                // sendEmptyMessage posts to the Handler's queue, so the caller's reaction runs
                // after this click callback returns, not inside it. A null Handler sends nothing.
                msgHandler?.sendEmptyMessage(0)
            }
            dialog!!.setButton(AlertDialog.BUTTON_POSITIVE, "确定")
            { dialog1, i ->
                dialog1.dismiss()
                msgHandler?.sendEmptyMessage(1)
            }
            dialog.show()
        }
        catch (e: Exception)
        {
            e.printStackTrace()
        }

    }

    /**
     * 提示
     * @param context 上下文，必须是Acitity的上下文
     * @param msg 提示信息
     * @param title 标题
     * @param sure 确定文字
     * @param cancel 取消文字
     * @param msgHandler 点击取消或确定的处理
     */
    fun showAlertDialog(context: Context?, msg: String?, title: String?, sure: String?, cancel: String?, msgHandler: Handler?)
    {
        try
        {
            val dialog = AlertDialog.Builder(context).create()
            dialog.setCanceledOnTouchOutside(false)
            dialog.setOnKeyListener { di, i, event -> i == KeyEvent.KEYCODE_BACK || i == KeyEvent.KEYCODE_MENU || i == KeyEvent.KEYCODE_SEARCH }
            dialog.setTitle(title)
            dialog.setMessage(msg)
            // The deprecated setButton and setButton2 fill the positive and negative slots. Here
            // the cancel text therefore sits in the positive position and the confirm text in the
            // negative one. The Handler codes still follow the text: 0 for cancel, 1 for confirm.
            dialog.setButton(cancel) { dialog1, i ->
                dialog1.dismiss()
                msgHandler?.sendEmptyMessage(0)
            }
            dialog!!.setButton2(sure) { dialog1, i ->
                dialog1.dismiss()
                msgHandler?.sendEmptyMessage(1)
            }
            dialog.show()
        }
        catch (e: Exception)
        {
            e.printStackTrace()
        }

    }

    /**
     * 带是否可以点击取消的提示
     * @param context 上下文，必须是Acitity的上下文
     * @param msg 提示信息
     * @param title 标题
     * @param sure 确定文字
     * @param cancel 取消文字
     * @param cancelAble 是否可以点击取消隐藏
     * @param msgHandler 点击取消或确定的处理
     */
    fun showAlertDialog(context: Context?, msg: String?, title: String?, sure: String?, cancel: String?, cancelAble: Boolean, msgHandler: Handler?)
    {
        try
        {
            val dialog = AlertDialog.Builder(context).create()
            dialog.setCanceledOnTouchOutside(false)
            // With cancelAble true no key listener is installed, so Back can dismiss the dialog
            // without sending any Handler message.
            if (!cancelAble)
            {
                dialog.setOnKeyListener { di, i, event -> i == KeyEvent.KEYCODE_BACK || i == KeyEvent.KEYCODE_MENU || i == KeyEvent.KEYCODE_SEARCH }
            }
            dialog.setTitle(title)
            dialog.setMessage(msg)
            dialog.setButton(cancel) { dialog1, i ->
                dialog1.dismiss()
                msgHandler?.sendEmptyMessage(0)
            }
            dialog!!.setButton2(sure) { dialog1, i ->
                dialog1.dismiss()
                msgHandler?.sendEmptyMessage(1)
            }
            dialog.show()
        }
        catch (e: Exception)
        {
            e.printStackTrace()
        }

    }

    /**
     * 不可取消的提示
     * @param context 上下文，必须是Acitity的上下文
     * @param msg 提示信息
     * @param msgHandler 点击确定的处理
     */
    fun showSingleAlertDialog(context: Context?, msg: String?, msgHandler: Handler?)
    {
        try
        {
            val dialog = AlertDialog.Builder(context).create()
            dialog.setCanceledOnTouchOutside(false)
            dialog.setOnKeyListener { di, i, event -> i == KeyEvent.KEYCODE_BACK || i == KeyEvent.KEYCODE_MENU || i == KeyEvent.KEYCODE_SEARCH }
            dialog.setTitle("温馨提示")
            dialog.setMessage(msg)
            // There is only one button, so only what 1 is ever sent, and only when a Handler was
            // given.
            dialog.setButton("确定") { dialog1, i ->
                if (msgHandler != null)
                {
                    dialog1.dismiss()
                    msgHandler!!.sendEmptyMessage(1)
                }
            }
            dialog.show()
        }
        catch (e: Exception)
        {
            e.printStackTrace()
        }

    }


    /**
     * 不可取消的提示
     * @param context 上下文，必须是Acitity的上下文
     * @param msg 提示信息
     * @param title 标题
     * @param sure 确定文字
     * @param msgHandler 点击确定的处理
     */
    fun showSingleAlertDialog(context: Context?, msg: String?, title: String?, sure: String?, msgHandler: Handler?)
    {
        try
        {
            val dialog = AlertDialog.Builder(context).create()
            dialog.setCanceledOnTouchOutside(false)
            dialog.setOnKeyListener { di, i, event -> i == KeyEvent.KEYCODE_BACK || i == KeyEvent.KEYCODE_MENU || i == KeyEvent.KEYCODE_SEARCH }
            dialog.setTitle(title)
            dialog.setMessage(msg)
            dialog.setButton(sure) { dialog1, i ->
                if (msgHandler != null)
                {
                    dialog1.dismiss()
                    msgHandler!!.sendEmptyMessage(1)
                }
            }
            dialog.show()
        }
        catch (e: Exception)
        {
            e.printStackTrace()
        }

    }

    /**
     * 能否取消的提示
     * @param context 上下文，必须是Acitity的上下文
     * @param msg 提示信息
     * @param title 标题
     * @param sure 确定文字
     * @param cancelAble 是否可取消
     * @param msgHandler 点击确定的处理
     */
    fun showSingleAlertDialog(context: Context?, msg: String?, title: String?, sure: String?, cancelAble: Boolean, msgHandler: Handler?)
    {
        try
        {
            val dialog = AlertDialog.Builder(context).create()
            dialog.setCanceledOnTouchOutside(false)
            // Same cancelAble rule as the two-button overload: true leaves Back able to close the
            // dialog silently.
            if (!cancelAble)
            {
                dialog.setOnKeyListener { di, i, event -> i == KeyEvent.KEYCODE_BACK || i == KeyEvent.KEYCODE_MENU || i == KeyEvent.KEYCODE_SEARCH }
            }
            // A null title leaves the dialog without a title instead of setting one.
            if (title != null)
                dialog.setTitle(title)
            dialog.setMessage(msg)
            // Unlike the other overloads, this listener does not call dismiss itself.
            dialog.setButton(sure) { dialog1, i ->
                if (msgHandler != null)
                {
                    msgHandler!!.sendEmptyMessage(1)
                }
            }
            dialog.show()
        }
        catch (e: Exception)
        {
            e.printStackTrace()
        }

    }


}
