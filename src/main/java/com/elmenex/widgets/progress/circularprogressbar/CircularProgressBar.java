/*
 * Measures to a density-scaled default, fits a square arc box inside the stroke in onSizeChanged,
 * and redraws on each animation frame from the uptime clock, so the angle depends only on the time
 * and no rotation state is stored.
 */
package com.elmenex.widgets.progress.circularprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * An indeterminate spinner: a 270 degree arc that turns once a second while the view is shown.
 */
public class CircularProgressBar extends View {
    private static final int ARC_COLOR = 0xFF3F8CE8;
    private static final float STROKE_WIDTH_DP = 3f;
    private static final long ROTATION_MS = 1000;
    private static final float DEFAULT_SIZE_DP = 48f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBounds = new RectF();

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(ARC_COLOR);
        // The stroke width scales with density: 3dp is 9 px at density 3.
        mPaint.setStrokeWidth(STROKE_WIDTH_DP * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Wrap content gives a 48dp spinner.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the 48dp size under wrap_content, caps it at an AT_MOST limit, and
        // uses an EXACTLY size as given.
        int size = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Insetting by half the stroke keeps the line inside the view; for example, 100 by 60 px
        // with a 9 px stroke gives a 60 px square from x 20, inset to 24.5–75.5 by 4.5–55.5.
        float inset = mPaint.getStrokeWidth() / 2f;
        float size = Math.min(w, h);
        float left = (w - size) / 2f;
        float top = (h - size) / 2f;
        mBounds.set(left + inset, top + inset, left + size - inset, top + size - inset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // At uptime 1250 ms, 1250 % 1000 = 250, and 250 * 360 / 1000 gives a start angle of 90
        // degrees.
        float startAngle = (SystemClock.uptimeMillis() % ROTATION_MS) * 360f / ROTATION_MS;
        canvas.drawArc(mBounds, startAngle, 270f, false, mPaint);
        // The next frame is scheduled only while the view and its ancestors are visible; once the
        // view is hidden, the loop stops.
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }
}
