/*
 * Builds and shows modal Android alert dialogs whose button taps are reported to the caller as
 * empty Handler messages, what 0 meaning the cancel choice and 1 the confirm choice. Every
 * overload creates a fresh AlertDialog, turns off dismissal by touching outside it, sets title,
 * message and buttons, then shows it. Unless a cancelAble flag is true, a key listener swallows
 * the search, back and menu keys so the dialog can only be left through its buttons. Any exception
 * thrown while building or showing the dialog is printed and not passed on, so callers get no sign
 * of failure.
 */
package com.elmenex.utils

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Handler
import android.view.KeyEvent

object AlertDialogUtil {

    /**
     * Two-button dialog with the fixed title and labels shown here; the cancel label sends 0 and
     * the confirm label sends 1.
     */
    fun showAlertDialog(context: Context?, msg: String?, msgHandler: Handler?) {
        try {
            val alertDialog = AlertDialog.Builder(context).create()
            alertDialog.setCanceledOnTouchOutside(false)
            // Returning true marks the key event as handled, so back, menu and search do nothing
            // while the dialog is up; every other key returns false and keeps its default
            // handling.
            alertDialog.setOnKeyListener({ dialogInterface, keyCode, _ ->
                when (keyCode) {
                    KeyEvent.KEYCODE_SEARCH,
                    KeyEvent.KEYCODE_BACK,
                    KeyEvent.KEYCODE_MENU -> return@setOnKeyListener true
                }
                false
            })
            alertDialog.setTitle("温馨提示")
            alertDialog.setMessage(msg)
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消"
            ) { dialogInterface, _ ->
                dialogInterface.dismiss()
                // The safe call lets a null handler be passed when the caller only needs the
                // dialog dismissed.
                msgHandler?.sendEmptyMessage(0)
            }
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定"
            ) { dialogInterface, _ ->
                dialogInterface.dismiss()
                msgHandler?.sendEmptyMessage(1)
            }
            alertDialog.show()
        } catch (e: Exception) {
            // Printing here means a null context or a failed show leaves no dialog and no Handler
            // message.
            e.printStackTrace()
        }

    }

    /**
     * The caller supplies title and labels. The cancel text sits in the positive button slot and
     * still sends 0, and the sure text sits in the negative slot and sends 1, so the message value
     * follows the label, not the slot.
     */
    fun showAlertDialog(context: Context?, msg: String?, title: String?, sure: String?, cancel: String?, msgHandler: Handler?) {
        try {
            val alertDialog = AlertDialog.Builder(context).create()
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.setOnKeyListener(DialogInterface.OnKeyListener { dialogInterface, keyCode, _ ->
                when (keyCode) {
                    KeyEvent.KEYCODE_SEARCH,
                    KeyEvent.KEYCODE_BACK,
                    KeyEvent.KEYCODE_MENU -> return@OnKeyListener true
                }
                false
            })
            alertDialog.setTitle(title)
            alertDialog.setMessage(msg)
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, cancel
            ) { dialogInterface, _ ->
                dialogInterface.dismiss()
                msgHandler?.sendEmptyMessage(0)
            }
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, sure
            ) { dialogInterface, _ ->
                dialogInterface.dismiss()
                msgHandler?.sendEmptyMessage(1)
            }
            alertDialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Same layout as the overload above, plus cancelAble; with true, the back and menu keys keep
     * their default behaviour.
     */
    fun showAlertDialog(context: Context?, msg: String?, title: String?, sure: String?, cancel: String?, cancelAble: Boolean, msgHandler: Handler?) {
        try {
            val alertDialog = AlertDialog.Builder(context).create()
            alertDialog.setCanceledOnTouchOutside(false)
            // The listener is only installed for non-cancelable dialogs; skipping it leaves key
            // handling to AlertDialog.
            if (!cancelAble) {
                alertDialog.setOnKeyListener(DialogInterface.OnKeyListener { dialogInterface, keyCode, _ ->
                    when (keyCode) {
                        KeyEvent.KEYCODE_SEARCH,
                        KeyEvent.KEYCODE_BACK,
                        KeyEvent.KEYCODE_MENU -> return@OnKeyListener true
                    }
                    false
                })
            }
            alertDialog.setTitle(title)
            alertDialog.setMessage(msg)
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, cancel
            ) { dialogInterface, _ ->
                dialogInterface.dismiss()
                msgHandler?.sendEmptyMessage(0)
            }
            alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, sure
            ) { dialogInterface, _ ->
                dialogInterface.dismiss()
                msgHandler?.sendEmptyMessage(1)
            }
            alertDialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * One-button dialog with the fixed title and label; a tap sends 1.
     */
    fun showSingleAlertDialog(context: Context?, msg: String?, msgHandler: Handler?) {
        try {
            val alertDialog = AlertDialog.Builder(context).create()
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.setOnKeyListener({ dialogInterface, keyCode, _ ->
                when (keyCode) {
                    KeyEvent.KEYCODE_SEARCH,
                    KeyEvent.KEYCODE_BACK,
                    KeyEvent.KEYCODE_MENU -> return@setOnKeyListener true
                }
                false
            })
            alertDialog.setTitle("温馨提示")
            alertDialog.setMessage(msg)
            // Both the explicit dismiss and the message depend on the handler, so with a null
            // handler this listener does nothing.
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定"
            ) { dialogInterface, _ ->
                if (msgHandler != null) {
                    dialogInterface.dismiss()
                    msgHandler.sendEmptyMessage(1)
                }
            }
            alertDialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * One-button version with caller-supplied title and label, otherwise handled like the overload
     * above.
     */
    fun showSingleAlertDialog(context: Context?, msg: String?, title: String?, sure: String?, msgHandler: Handler?) {
        try {
            val alertDialog = AlertDialog.Builder(context).create()
            alertDialog.setCanceledOnTouchOutside(false)
            alertDialog.setOnKeyListener(DialogInterface.OnKeyListener { dialogInterface, keyCode, _ ->
                when (keyCode) {
                    KeyEvent.KEYCODE_SEARCH,
                    KeyEvent.KEYCODE_BACK,
                    KeyEvent.KEYCODE_MENU -> return@OnKeyListener true
                }
                false
            })
            alertDialog.setTitle(title)
            alertDialog.setMessage(msg)
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, sure
            ) { dialogInterface, _ ->
                if (msgHandler != null) {
                    dialogInterface.dismiss()
                    msgHandler.sendEmptyMessage(1)
                }
            }
            alertDialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * One-button dialog where back and menu stay active when cancelAble is true.
     */
    fun showSingleAlertDialog(context: Context?, msg: String?, title: String?, sure: String?, cancelAble: Boolean, msgHandler: Handler?) {
        try {
            val alertDialog = AlertDialog.Builder(context).create()
            alertDialog.setCanceledOnTouchOutside(false)
            if (!cancelAble) {
                // The go label names the lambda so the early return leaves only the listener, not
                // showSingleAlertDialog.
                alertDialog.setOnKeyListener(DialogInterface.OnKeyListener go@{ _, keyCode, _ ->
                    when (keyCode) {
                        KeyEvent.KEYCODE_SEARCH,
                        KeyEvent.KEYCODE_BACK,
                        KeyEvent.KEYCODE_MENU -> return@go true
                    }
                    false
                })
            }
            // A null title is skipped rather than set, so the dialog is shown without a title.
            if (title != null) {
                alertDialog.setTitle(title)
            }
            alertDialog.setMessage(msg)
            // This listener calls no dismiss itself and only sends 1 when a handler is given.
            alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, sure
            ) { _, _ ->
                msgHandler?.sendEmptyMessage(1)
            }
            alertDialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
