/*
 * Stops the pager from taking a horizontal drag while a zoomed image can still pan. When the child
 * is an ImageViewTouch that can scroll by dx, canScroll returns true and the image keeps the
 * gesture. Otherwise the normal ViewPager check decides.
 */
package com.quaderen.preview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager.widget.ViewPager
import it.sephiroth.android.library.imagezoom.ImageViewTouch

/**
 * Description: 预览图片viewpager装饰类：解决放大后预览页面滑动的问题
 */
class PreviewViewPager(context: Context?, attrs: AttributeSet?) :
    ViewPager(context!!, attrs) {

    override fun canScroll(v: View, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean {
        return if (v is ImageViewTouch) {
            if (v.canScroll(dx))
                true
            else super.canScroll(v, checkV, dx, x, y)
        } else super.canScroll(v, checkV, dx, x, y)
    }
}
