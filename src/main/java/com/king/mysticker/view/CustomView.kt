/*
 * A test view that logs measure, size-change and touch callbacks under the CustomView tag, then
 * passes each one to View's default handling unchanged.
 */
package com.king.mysticker.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View

@Deprecated(message = "TEST")
class CustomView(context: Context,attributes:AttributeSet):View(context,attributes) {
    private var paint: Paint
    companion object{
        private const val TAG="CustomView"
    }
    init {
        // Anti-aliased stroke paint, 20 pixels wide.
        paint= Paint(Paint.ANTI_ALIAS_FLAG)
        paint.style=Paint.Style.STROKE
        paint.strokeWidth=20f
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        Log.d(TAG, "[onMeasure]" )
    }
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        Log.d(TAG, "[onSizeChanged]" )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        Log.d(TAG, "[onTouchEvent]" )
        return super.onTouchEvent(event)
    }

    /**
     * Logs before delegating. View's dispatch then calls onTouchEvent unless a touch listener
     * consumes the event, so one touch normally logs both lines in this order.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        Log.d(TAG, "[dispatchTouchEvent]" )
        return super.dispatchTouchEvent(event)
    }
}
