/*
 * Draws a horizontal ruler along the bottom of the view. tempWidth sets how many units span its
 * width and ratio how many units each tick covers, with a taller labelled tick every tenth mark.
 */
package com.king.mysticker.print.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class ScaleX extends View {

    float tempWidth = 55;
    public ScaleX(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public void setTempWidth(float width)
    {
        tempWidth = width;
    }
    private int ratio = 1;

    public void setRatio(int ratio){
        this.ratio = ratio;
    }

    private void initPaint(){
        textPaint = new Paint();
        textPaint.setAntiAlias(false);
        textPaint.setAlpha(255);
        textPaint .setStrokeWidth(2);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(17);

        linePaint = new Paint();
        linePaint.setAntiAlias(false);
        linePaint.setAlpha(255);
        linePaint .setStrokeWidth(2);
        linePaint.setColor(Color.BLACK);
    }

    Paint textPaint;
    Paint linePaint;
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawingScale(canvas);
    }

    void drawingScale(Canvas mCanvas){
        int tempHeightInt;
        float temp = 0;
        tempHeightInt = (int) tempWidth;

        // Pixels per tick; a 550 px view with tempWidth 55 and ratio 1 gives 10 px and count 55,
        // so ticks 1 to 54 with labels 10 to 50.
        temp = getWidth()/(tempWidth)*ratio;
        int count = (int) (getWidth()/temp);

        // Labels are centred using the width of tempWidth's digits rather than each label's own
        // width.
        String tempString = tempHeightInt+"";

        Rect bounds = new Rect();
        textPaint.getTextBounds(tempString, 0, tempString.length(), bounds);
        int textWidth = bounds.width();

        for (int index=1;index<count;index++){

            // Every tenth tick is 20 px tall with its value, index times ratio, drawn above it;
            // the rest are 10 px.
            if (index%10 == 0 ){
                mCanvas.drawText("" + index*ratio, index*temp - textWidth/2, getHeight() - 25, textPaint);
                mCanvas.drawLine(index*temp, getHeight() - 20, index*temp, getHeight(), linePaint);
            }else {
                mCanvas.drawLine(index*temp, getHeight() - 10, index*temp, getHeight(), linePaint);
            }
        }
    }

}
