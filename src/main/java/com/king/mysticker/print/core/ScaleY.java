/*
 * Draws a vertical ruler: tempHeight sets how many units span the view's height and ratio the
 * units per tick, with a longer labelled tick every tenth mark. Ticks hang from the right edge, or
 * from the left edge when the context's layout is right-to-left.
 */
package com.king.mysticker.print.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.king.mysticker.print.util.MultiLanguageUtils;

public class ScaleY extends View {

    Paint textPaint;
    Paint linePaint;

    float tempHeight = 50;

    public ScaleY(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public void setRatio(int ratio){
        this.ratio = ratio;
    }

    int ratio = 1;

    public void setTempHeight(float Height)
    {
        tempHeight = Height;
    }

    private void initPaint(){
        textPaint = new Paint();
        textPaint.setAntiAlias(false);
        textPaint.setAlpha(255);
        textPaint .setStrokeWidth(2);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(16);

        linePaint = new Paint();
        linePaint.setAntiAlias(false);
        linePaint.setAlpha(255);
        linePaint .setStrokeWidth(2);
        linePaint.setColor(Color.BLACK);
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawingScale(canvas);
    }

    void drawingScale(Canvas mCanvas){
        int tempHeightInt;
        float temp = 0;
        tempHeightInt = (int) tempHeight;

        // Pixels per tick; a 500 px view with tempHeight 50 and ratio 2 gives 20 px and count 25,
        // so ticks 1 to 24, labelled 20 and 40 at indexes 10 and 20.
        temp = getHeight()/(tempHeight)*ratio;
        int count = (int) (getHeight()/temp);

        String tempString = tempHeightInt+"";

        Rect bounds = new Rect();
        textPaint.getTextBounds(tempString, 0, tempString.length(), bounds);
        // Half this sample text height is added to each label's y to centre it vertically on its
        // tick.
        int textHeight = bounds.height();
        int textWidth = bounds.width();
        if (MultiLanguageUtils.isRTL(getContext())) {
            for (int index=1;index<count;index++){

                if (index%10 == 0 ){
                    // Right-to-left: ticks are 15 px or 25 px long from the left edge, and labels
                    // start at x 30.
                    mCanvas.drawText("" + index*ratio, 30, index*temp + textHeight/2, textPaint);
                    mCanvas.drawLine(0, index*temp, 25, index*temp, linePaint);
                }else {
                    mCanvas.drawLine(0, index*temp, 15, index*temp, linePaint);
                }
            }
        }else {
            for (int index=1;index<count;index++){

                if (index%10 == 0 ){
                    // Labels end one pixel before the 20 px tick at the right edge; short ticks
                    // are 10 px.
                    mCanvas.drawText("" + index*ratio, getWidth()-20 - textWidth -1, index*temp + textHeight/2, textPaint);
                    mCanvas.drawLine(getWidth()-20, index*temp, getWidth(), index*temp, linePaint);
                }else {
                    mCanvas.drawLine(getWidth()-10, index*temp, getWidth(), index*temp, linePaint);
                }
            }
        }

    }

}
