/*
 * Renders a straight line element, dashed when lineType is 1, as a bitmap that is stretched into
 * the element's box when drawn. init paints the unrotated line into tempimg, sized from the box,
 * and then calls rate. rate rotates tempimg into img and, for a quarter turn, swaps width and
 * height about the box centre. zoom grows the box along the axis that isscale chose through
 * zoomdirect, then rebuilds the bitmap through init. tempimg is set only by init, so init must run
 * before rate or draw.
 */
package com.king.mysticker.print.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

public class LineElement extends Element{
    /**
     * tempimg is the unrotated line; img is the rotated copy that draw paints.
     */
    Bitmap img,tempimg;
    /**
     * Only 1 is tested; any other value draws a solid line.
     */
    public int lineType=1; //线条类型, 1:虚线

    public float lineSpace=10;  //虚线间的间隙空间
    /**
     * Sets the title, type 6 and the box size; the bitmap is not built here.
     */
    public LineElement(Context context,float width,float height, Label lb) {
        super(context, lb);
        this.Title="线属性";
        this.type=6;
        this.width=width;
        this.height=height;

    }

    @Override
    public void init() {
        super.init();
        float wd=width;
        float ht=height;
        // At 90 or 270 degrees the box is already swapped, so the unrotated bitmap takes its length
        // from the height and its thickness from the width; rate then turns it to match the box.
        if(rate==90||rate==270){
            wd=height;
            ht=width;
        }
        // Bitmap.createBitmap throws for a zero size, so both sides are forced to at least 1. A
        // width of 0.5 passes this check, truncates to 0 below and is then raised to 1.
        wd=wd<=0?1:wd;
        ht=ht<=0?1:ht;
        int w= (int) wd;
        int h= (int) ht;
        w= w <= 0 ? 1 : w;
        h= h <= 0 ? 1 : h;
        Bitmap bm = Bitmap.createBitmap(w,h, Bitmap.Config.ARGB_8888);
        Canvas cs=new Canvas(bm);
        Paint paint=new Paint();
        paint.setAntiAlias(false);
        paint.setAlpha(255);
        paint.setColor(Color.BLACK);
        // The stroke is as thick as the bitmap and centred on it, so it fills the full height:
        // with wd 200 and ht 4 the line runs at y 2 and covers 0 to 4.
        paint.setStrokeWidth(ht);
        paint.setStyle(Paint.Style.FILL);
        if(lineType==1){
            // Dash and gap both equal lineSpace, with a phase of 1; a lineSpace of 10 gives
            // 10-pixel dashes separated by 10-pixel gaps.
            paint.setPathEffect(new DashPathEffect(new float[]{lineSpace, lineSpace, lineSpace, lineSpace}, 1));
        }
        cs.drawLine(0, ht/2.0f, wd, ht/2.0f, paint);
        tempimg=bm;
        // The angle is unchanged, so rate only rotates the new bitmap and does not swap width and
        // height again.
        this.rate(this.rate);
    }

    @Override
    public void rate(int rate) {
        // Rotation always starts from tempimg with the absolute angle, so repeated calls don't
        // compound.
        img=tempimg;
        Matrix matrix=new Matrix();
        matrix.setRotate(rate,img.getWidth()/2, img.getHeight()/2);
        img=Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);

        // Only the change in angle decides a swap. 0 to 90 or 90 to 180 swaps, 90 to 270 does not,
        // and a change such as 45 or 360 leaves the box as it is.
        int sr=Math.abs(rate-this.rate);
        if(sr==0||sr==180){

        }else if(sr==90||sr==270){
            //交换宽高
            PointF pt1=new PointF(left+width/2, top+height/2);
            float temp=width;
            width=height;
            height=temp;
            left=pt1.x-width/2;
            top=pt1.y-height/2;
        }
        this.rate=rate;
    }

    @Override
    public void zoom(float x, float y, float maxWidth, float maxHeight) {
        super.zoom(x, y, maxWidth, maxHeight);
        // zoomdirect 0 changes the width by x; any other value changes the height by y. Each side
        // has a floor of 50. If the far edge plus a 10-pixel margin reaches the limit, the change
        // is undone and the method returns without rebuilding. Example: width 60 with x -20 gives
        // 40, which is raised to 50.
        if(zoomdirect==0) {
            width += x;
            if (width <= 50) {
                width = 50;
            } else if (left + width + 10 >= maxWidth) {
                width -= x;
                return;
            }
        }else {
            height += y;
            if (height <= 50) {
                height = 50;
            } else if (top + height + 10 >= maxHeight) {
                height -= y;
                return;
            }
        }

        // Rebuilds the bitmap at the new size, then passes the same deltas to the other selected
        // elements.
        this.init();
        this.zoomOtherSelected(x, y);
    }

    @Override
    public void draw(Canvas ct) {
        super.draw(ct);
        ct.drawBitmap(img,
                new Rect(0, 0, img.getWidth(), img.getHeight()),
                new RectF(left, top, left + width, top + height),
                null);
        // Handles appear only on a selected, unlocked element: puhBitmap centred on the right
        // edge, puvBitmap centred on the bottom edge, and deleteBitmap on the top-left corner,
        // placed using puvBitmap's size.
        if(isselected) {
            if (isLock==0){
                //画缩放图片
                RectF rt = new RectF(left + width - puhBitmap.getWidth() / 2, top + (float) height / 2 - puhBitmap.getHeight() / 2,
                        left + width + puhBitmap.getWidth() / 2, top + (float) height / 2 + puhBitmap.getHeight() / 2);
                ct.drawBitmap(puhBitmap,
                        new Rect(0, 0, puhBitmap.getWidth(), puhBitmap.getHeight()), rt, null);
                rt = new RectF(left + (float) width / 2 - puvBitmap.getWidth() / 2, top + height - puvBitmap.getHeight() / 2,
                        left + (float) width / 2 + puvBitmap.getWidth() / 2, top + height + puvBitmap.getHeight() / 2);
                ct.drawBitmap(puvBitmap,
                        new Rect(0, 0, puvBitmap.getWidth(), puvBitmap.getHeight()), rt, null);

                rt = new RectF(left - puvBitmap.getWidth() / 2, top - puvBitmap.getHeight() / 2,
                        left + puvBitmap.getWidth() / 2, top + puvBitmap.getHeight() / 2);
                ct.drawBitmap(deleteBitmap,
                        new Rect(0, 0, deleteBitmap.getWidth(), deleteBitmap.getHeight()), rt, null);
            }

        }
    }

    @Override
    public Element isscale(float x, float y) {
        // rect1 is a square of side scaleImageWidth centred on the right-edge midpoint and selects
        // zoomdirect 0. rect2, centred on the bottom-edge midpoint, selects 1. A touch in neither
        // returns null. These squares use scaleImageWidth, not the sizes of the handle bitmaps.
        RectF rect1 = new RectF(left + width - scaleImageWidth / 2, top + (float) height / 2 - scaleImageWidth / 2,
                left + width + scaleImageWidth / 2, top + (float) height / 2 + scaleImageWidth / 2);
        if (x < rect1.left || x > rect1.right
                || y < rect1.top || y > rect1.bottom) {
            RectF rect2 = new RectF(left + (float) width / 2 - scaleImageWidth / 2, top + height - scaleImageWidth / 2,
                    left + (float) width / 2 + scaleImageWidth / 2, top + height + scaleImageWidth / 2);
            if (x < rect2.left || x > rect2.right
                    || y < rect2.top || y > rect2.bottom)
                return null;
            else {
                // With multi-select on, the direction is set on every selected element in the
                // label rather than on this one alone.
                if (lb.isMunSelect != 1) {
                    this.zoomdirect = 1;
                } else {
                    for (BaseElement ele : lb.Elements) {
                        if (ele.isselected) {
                            ele.zoomdirect = 1;
                        }
                    }
                }
                return this;
            }
        } else {
            if (lb.isMunSelect != 1) {
                this.zoomdirect = 0;
            } else {
                for (BaseElement ele : lb.Elements) {
                    if (ele.isselected) {
                        ele.zoomdirect = 0;
                    }
                }
            }
        }
        return this;
    }
}
