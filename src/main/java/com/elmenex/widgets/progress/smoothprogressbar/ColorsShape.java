/*
 * Draws one horizontal line across the vertical middle of its bounds, split into equal segments,
 * one segment per color in the stored array, in array order. The stroke width and color array can
 * be replaced through the setters between draws. Each draw reads both fields fresh and sets the
 * paint's width and color itself.
 */
package com.elmenex.widgets.progress.smoothprogressbar;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.shapes.Shape;

public class ColorsShape extends Shape {

    private float mStrokeWidth;
    private int[] mColors;

    public ColorsShape(float strokeWidth, int[] colors) {
        mStrokeWidth = strokeWidth;
        mColors = colors;
    }

    public float getStrokeWidth() {
        return mStrokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        mStrokeWidth = strokeWidth;
    }

    public int[] getColors() {
        return mColors;
    }

    public void setColors(int[] colors) {
        mColors = colors;
    }

    @Override
    public void draw(Canvas canvas, Paint paint) {
        // With three colors each part is one third, so on a width of 300 the segments run 0–100,
        // 100–200 and 200–300.
        final float partLength = 1f / (mColors.length);

        paint.setStrokeWidth(mStrokeWidth);
        int startIndex = 0;
        // Each color gets an equal horizontal segment along the vertical center line
        for (int color : mColors) {
            paint.setColor(color);
            canvas.drawLine(startIndex * partLength * getWidth(), getHeight() / 2f, ++startIndex * partLength * getWidth(),
                    getHeight() / 2f, paint);
        }
    }
}
