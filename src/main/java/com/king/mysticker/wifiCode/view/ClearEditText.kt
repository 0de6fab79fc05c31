/*
 * An input field that shows a clear icon on its right while it holds text, and, when its tag is
 * "psd", an eye icon on its left that switches the password between plain and hidden. init reads
 * the clear icon from the styled attributes and attaches a text watcher only if that icon exists.
 * setDeleteImg rebuilds the compound drawables, keeping whatever left icon it is given.
 * onTouchEvent hit-tests ACTION_UP against the right and left icon areas, and setPsdVisible swaps
 * the eye icon and the text transformation.
 */
package com.king.mysticker.wifiCode.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.king.mysticker.R

class ClearEditText : EditText {

    /**
     * Set in both constructors before init runs, because init reads styled attributes through it.
     */
    private  var mContext: Context

    private var  deleteImg: Drawable? = null // 清除图标
    /**
     * Starts true, so a "psd" field first shows plain text; onTouchEvent flips it only after
     * applying the opposite state.
     */
    private var isPsdVisible = true // 是否显示明文密码

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mContext = context
        init(attrs)
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mContext = context
        init(attrs)
    }


    private fun init(attrs: AttributeSet) {
        val typedArray : TypedArray = mContext.obtainStyledAttributes(attrs, R.styleable.ClearEditText)
        deleteImg = typedArray.getDrawable(R.styleable.ClearEditText_deleteImg)
        // 默认显示明文密码
        if (tag == "psd") {
            // Runs before the watcher is attached, so the eye icon is placed directly here rather
            // than by a text change.
            setPsdVisible(isPsdVisible)

        }
        typedArray.recycle()
        // Without a clear icon no watcher is added, and the right drawable is then set only by
        // setPsdVisible.
        if (deleteImg != null) {
            // 设置输入框里面内容发生改变的监听事件
            addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

                }

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                    // 设置图标
                    setDeleteImg(compoundDrawables[0])
                }

                override fun afterTextChanged(editable: Editable) {}

            })
        }
    }

    /**
     * 设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
     * @param left
     */
    private fun setDeleteImg(left: Drawable) {
        // With empty text the right slot is set to null, hiding the clear icon; top and bottom
        // drawables are kept.
        if (length() < 1) {
            setCompoundDrawablesWithIntrinsicBounds(left, compoundDrawables[1], null, compoundDrawables[3])
        } else {
            setCompoundDrawablesWithIntrinsicBounds(left, compoundDrawables[1],
                deleteImg,
                compoundDrawables[3])

        }


    }

    /**
     * 当 ACTION_UP 点击了从 X 到 (EditText宽 - X) 区域，清空 EditText 的内容
     * @param event
     * @return
     */

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // For example, with width 300, paddingRight 10 and an icon 24 wide, a release at x
            // between 266 and 290 clears the text.
            if (deleteImg != null && event.x > width - paddingRight - deleteImg!!.intrinsicWidth && event.x < width - paddingRight){
                this.text?.clear()
            }
            // With paddingLeft 10 and an eye icon 24 wide, a release at x between 10 and 34
            // toggles visibility.
            if (compoundDrawables[0] != null && tag == "psd" &&event.x > paddingLeft && event.x < paddingLeft + compoundDrawables[0].intrinsicWidth) {
                setPsdVisible(!isPsdVisible)
                isPsdVisible = !isPsdVisible
            }
        }
        // The event still reaches the base class, so normal cursor and focus handling happens
        // after these checks.
        return super.onTouchEvent(event)
    }

    /**
     * 设置密码是否可见
     * @param isVisible true显示密码 false隐藏密码
     */

    private fun setPsdVisible(isVisible: Boolean) {
        if (isVisible) {
            // 显示密码
            val show = ContextCompat.getDrawable(context, R.mipmap.ic_open_eye)!!
            setDeleteImg(show)
            transformationMethod = HideReturnsTransformationMethod.getInstance()
            postInvalidate()
            // Changing the transformation can move the cursor, so it is put back at the end of the
            // text.
            text?.let { Selection.setSelection(it, this.text.length) }
        } else {
            // 隐藏密码
            val close = ContextCompat.getDrawable(context, R.mipmap.ic_close_eye)!!
            setDeleteImg(close)
            transformationMethod = PasswordTransformationMethod.getInstance()
            postInvalidate()
            setSelection(text.length)
        }

    }

    companion object{
        const val LEFT     = 0 // 左
        const val TOP      = 1 // 上
        const val RIGHT    = 2 // 右
        const val BOTTOM   = 3 // 下
    }
}
