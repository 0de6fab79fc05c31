/*
 * Static helpers that hide or show the soft keyboard through the system InputMethodManager, move
 * an EditText caret to the end, and judge whether the keyboard is up. Hiding needs a window token,
 * taken from the focused view, the activity's decor view or a given view. openKeybord makes the
 * EditText focusable and focused before asking for the keyboard. The class keeps no state, so the
 * helpers can be called in any order.
 */
package com.king.mysticker.utils;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class InputUtil {


    /**
     * Hide input method
     * 隐藏输入法
     *
     * @param context
     */
    public static void closeInput(Context context) {
        // A window token is only reachable through an Activity; for other contexts the else branch
        // uses toggleSoftInput, which flips the current keyboard state rather than naming a
        // window.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            if (context instanceof Activity) {
                View focus = ((Activity) context).getCurrentFocus();
                // When nothing has focus, the decor view still supplies a token for the activity's
                // own window.
                View target = focus != null ? focus : ((Activity) context).getWindow().getDecorView();
                imm.hideSoftInputFromWindow(target.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } else {
                imm.toggleSoftInput(
                        InputMethodManager.SHOW_IMPLICIT,
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Hide input method
     * 隐藏输入法
     *
     * @param v
     */
    public static void hideKeyboard(View v) {

        InputMethodManager inputMethodManager =
                (InputMethodManager)v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            // Flag 0 hides the keyboard however it was opened; the application window token ties
            // the request to the view's top-level window.
            inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(),0);
        }
    }

    /**
     * Hide input method
     * 隐藏输入法
     *
     * @param activity
     */
    public static void closeInput2(Activity activity) {
        // FLAG_ALT_FOCUSABLE_IM marks the window as not needing to interact with the input method,
        // and the flag stays on the window until it is cleared, so it also affects later focus.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    /**
     * Show input method
     * 显示输入法
     *
     * @param context 环境
     * @param view    输入框
     */
    public static void showInput(Context context, View view) {
        InputMethodManager inputMgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly; the request acts on the
        // view only if it holds input focus.
        inputMgr.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    public static void inputLast(EditText editText) {
        Editable text = editText.getText();
        if (text instanceof Spannable) {
            // Collapsing the selection to text.length() puts the caret after the last character,
            // e.g. "abc" gives position 3.
            Selection.setSelection(text, text.length());
        }
    }

    /**
     * 打开软键盘
     *
     * @param mEditText 输入框
     * @param mContext  上下文
     */
    public static void openKeybord(EditText mEditText, Context mContext) {
        // The focus steps come first because showSoftInput only acts on a view that currently has
        // input focus.
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
    }


    /**
     * 关闭软键盘
     *
     * @param mEditText 输入框
     * @param mContext  上下文
     */
    public static void closeKeybord(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the keyboard however it was shown.
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    public static boolean isSoftInputShow(Activity activity) {
        // 虚拟键盘隐藏 判断view是否为空
        Window window = activity.getWindow();
        // peekDecorView returns null before the window's views exist, and in that case the result
        // is false without asking the input method.
        if (window.peekDecorView() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // An active input method together with a focused view in the window is taken as a sign
            // that the keyboard is open.
            if (imm.isActive() && window.getCurrentFocus()!= null) {
                //虚拟键盘是否打开
                return  true;
            }
        }
        return false;
    }
}
