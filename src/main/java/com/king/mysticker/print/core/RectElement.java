/*
 * Renders a shape element (rectangle, rounded rectangle, oval, circle or regular polygon) into an
 * offscreen bitmap, rotates it, and stretches it into its left/top/width/height box on the label
 * canvas. init() draws the upright shape into tempimg and then calls rate(), which builds the
 * rotated img that draw() paints, so init() must run before the first draw(). zoom() resizes the
 * box and re-runs init(). isscale() hit-tests the resize handles that draw() shows while the
 * element is selected and unlocked.
 */
package com.king.mysticker.print.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

public class RectElement extends Element {

    public int lineType = 1;  //0 rect  //1 圆角矩形 //2 oval //3  circle //其他 多边形

    public float rectRound = 0;  //lineType==1  矩形圆角  两个方向都一样

    public int lineStyle = 0; //0 实线，1虚线

    public float lineSpace = 10;  //虚线模式，间隔

    /**
     * drawMultShape draws nothing for fewer than 3 edges.
     */
    public int numberEdges = 3;  //多边形边数

    public int fillRect = 0;  //内部填充 0 不填充 ，1填充

    /**
     * The constructor replaces this value; the drawn pen width is this value times 8 times scale.
     */
    public float lineStrokeWidth = 0.2f;

    /**
     * Stroke width starts at one hundredth of the label's shorter side, e.g. a 400 by 300 label
     * gives 3, drawn 24 px wide at scale 1.
     */
    public RectElement(Context context, float dpi , float dpi2, Label rect) {
        super(context,rect);

        Title = "框属性";
        type = 7;
        width = dpi;
        height = dpi2;
        if (rect.Width > rect.Height){
            lineStrokeWidth = rect.Height/100;
        }else {
            lineStrokeWidth = rect.Width/100;
        }
        scale = rect.scale;
    }

    public void init() {

        float tempwidth = width;
        float tempheight = height;
        // At 90 or 270 degrees rate() has already swapped width and height, so swap them back to
        // draw the upright shape before rotating it.
        if (rate == 90 || rate == 270) {
            tempheight = width;
            tempwidth = height;
        }

        //生成背板
        if (tempwidth <= 0) tempwidth = 1;
        if (tempheight <= 0) tempheight = 1;

        Bitmap alpandbitmap = Bitmap.createBitmap((int) (tempwidth), (int) (tempheight), Bitmap.Config.ARGB_8888);

        Canvas c11 = new Canvas(alpandbitmap);
        Paint alphapaint2 = new Paint();
        alphapaint2.setAntiAlias(false);
        alphapaint2.setAlpha(255);
        alphapaint2.setColor(Color.BLACK);
        alphapaint2.setStrokeWidth(lineStrokeWidth * 8 * scale);

        if (fillRect == 1) {
            alphapaint2.setStyle(Paint.Style.FILL);
        } else {
            alphapaint2.setStyle(Paint.Style.STROKE);
        }

        if (lineStyle == 1) {
            // Dashes and gaps are each lineSpace long, starting at phase 1.
            alphapaint2.setPathEffect(new DashPathEffect(new float[]{lineSpace, lineSpace, lineSpace, lineSpace}, 1));
        }

        //lineType  0 rect  //1 圆角矩形 //2 oval //3  circle //其他 多边形
        if (lineType == 0) {
            // Strokes are centred on the path, so inset by half the pen width to keep the whole
            // line inside the bitmap; with pen 24 on 200 by 100 the rect runs from 12,12 to
            // 188,88.
            RectF rectF = new RectF(lineStrokeWidth * 8 * scale / 2, lineStrokeWidth * 8 * scale / 2, tempwidth - lineStrokeWidth * 8 * scale / 2, tempheight - lineStrokeWidth * 8 * scale / 2);
            c11.drawRoundRect(rectF, 0, 0, alphapaint2);

        } else if (lineType == 1) {
            RectF rectF = new RectF(lineStrokeWidth * 8 * scale / 2, lineStrokeWidth * 8 * scale / 2, tempwidth - lineStrokeWidth * 8 * scale / 2, tempheight - lineStrokeWidth * 8 * scale / 2);
            c11.drawRoundRect(rectF, rectRound * scale, rectRound * scale, alphapaint2);
        } else if (lineType == 2) {
            RectF rectF = new RectF(lineStrokeWidth * 8 * scale / 2, lineStrokeWidth * 8 * scale / 2, tempwidth - lineStrokeWidth * 8 * scale / 2, tempheight - lineStrokeWidth * 8 * scale / 2);
            c11.drawOval(rectF, alphapaint2);
        } else if (lineType == 3) {
            // The diameter is the shorter side minus one full pen width, centred; 200 by 100 with
            // pen 24 gives diameter 76, radius 38.
            float radius = (tempwidth > tempheight ? tempheight : tempwidth) - lineStrokeWidth * 8 * scale;
            c11.drawCircle(0 + tempwidth / 2, 0 + tempheight / 2, radius / 2, alphapaint2);
        } else {
            // Half the shorter of width and height minus the pen width, e.g. 200 by 100 with pen
            // 24 gives 26.
            float radius = (width > height ? height : width) / 2 - lineStrokeWidth * 8 * scale;
            drawMultShape(c11, tempwidth, tempheight, numberEdges, radius, alphapaint2);
        }

        tempimg = alpandbitmap;

        rate(rate);
    }

    public void drawMultShape(Canvas mCanvas, float width, float height, int edges, float radius, Paint paint) {
        //画笔移到正多边形中心
        if (edges < 3) return;
        // Radius is raised to at least the pen width.
        if (radius <= lineStrokeWidth * 8 * scale || radius <= lineStrokeWidth * 8 * scale) {
            radius = lineStrokeWidth * 8 * scale;  //半径
        }
        // This canvas exists only for this bitmap, so the centring translation is left in place.
        mCanvas.translate(width / 2, height / 2);
        //边的实际长度（以半径充当）
        float length = radius;
        Path mPath = new Path();
        // The loop runs to edges inclusive so the last vertex lands back on the start; for 3 edges
        // the angles are -90, 30, 150 and 270 degrees, going clockwise from the top because canvas
        // y grows downward.
        for (int j = 0; j <= edges; j++) {
            if (j == 0) {
                //起始点
                mPath.moveTo(0 + length * cos(-90), length * sin(-90));
            } else {
                //起点在正上方，因此得减去90度
                float angle = 360f / edges * j - 90;
                mPath.lineTo(0 + length * cos(angle), length * sin(angle));
            }
        }
        mPath.close();
        mCanvas.drawPath(mPath, paint);
    }

    //用sin计算y坐标
    float sin(float a) {
        double tmp = (a * Math.PI / 180);
        return (float) Math.sin(tmp);
    }

    //用cos计算x坐标
    float cos(float a) {
        double tmp = (a * Math.PI / 180);
        return (float) Math.cos(tmp);
    }

    

    /**
     * tempimg is the upright render from init(); img is its rotated copy that draw() paints.
     */
    Bitmap img, tempimg;

    public void rate(int rate) {
        img = tempimg;

        Matrix m = new Matrix();
        // Rotates about the centre; createBitmap with the matrix sizes the result to the rotated
        // bounds, so a quarter turn swaps its pixel width and height.
        m.setRotate(rate, img.getWidth() / 2, img.getHeight() / 2);
        img = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), m, true);

        // Compares the new angle with the stored one: 0 to 90 or 270 to 0 swaps the box, while 90
        // to 270 (difference 180) does not.
        int rateDiff = Math.abs(rate - this.rate);

        if (rateDiff != 0){
            if (rateDiff == 90 || rateDiff == 270){
                // Swap about the centre so the box stays in place; 0,0 at 200 by 100 becomes 100
                // by 200 at left 50, top -50.
                PointF centorPoint = new PointF(left + width/2,top + height/2);
                float tempWidth = width;
                width = height;
                height = tempWidth;
                left = centorPoint.x - width/2;
                top = centorPoint.y - height/2;
            }
        }
        this.rate = rate;
    }

    public void zoom(float zoomX, float zoomY, float windowWidth, float windowHeight) {
        super.zoom(zoomX, zoomY, windowWidth, windowHeight);

        // zoomdirect 0, set by isscale() for the right handle, changes width; otherwise height
        // changes, and only while the bottom edge is inside the window.
        if (zoomdirect == 0) {

            width = width + zoomX;

            // Width has a 50 px minimum; growth that would reach the window's right edge is undone
            // and returns without re-rendering.
            if (width <= 50) {
                width = 50;
            } else {
                if (this.left + width >= windowWidth){
                    width = width - zoomX;
                    return;
                }
            }
        } else if (this.top + this.height < windowHeight) {

            height = height + zoomY;
            if (height <= 50) {
                height = 50;
            } else {
                if (this.top + height >= windowHeight){
                    height = height - zoomY;
                    return;
                }
            }
        }else {
            return;
        }
        // Re-render at the new size, then pass the same deltas on to the other selected elements.
        init();
        super.zoomOtherSelected(zoomX,zoomY);
    }

    public void draw(Canvas mCanvas) {
        super.draw(mCanvas);

        // The whole bitmap is stretched into the box, so img's pixel size need not match width and
        // height.
        Rect src = new Rect(0, 0, img.getWidth(), img.getHeight());
        RectF f = new RectF(left, top, left + width, top + height);

        mCanvas.drawBitmap(img, src, f, null);

        if (isselected && isLock == 0) {

            // Width handle, centred on the right edge's midpoint.
            float drawleft = left + width - puhBitmap.getWidth()/2;
            float drawtop = top + height/2 - puhBitmap.getHeight()/2;
            float drawright = left + width + puhBitmap.getWidth()/2;
            float drawbut = top + height/2 + puhBitmap.getHeight()/2;
            Rect src2 = new Rect(0,0,puhBitmap.getWidth(),puhBitmap.getHeight());
            RectF puhRectF = new RectF(drawleft, drawtop, drawright , drawbut);
            mCanvas.drawBitmap(puhBitmap, src2, puhRectF, null);

            // Height handle, centred on the bottom edge's midpoint.
            drawleft = left + width/2 - puvBitmap.getWidth()/2;
            drawtop = top + height - puvBitmap.getHeight()/2;
            drawright = left + width/2 + puvBitmap.getWidth()/2;
            drawbut = top + height + puvBitmap.getHeight()/2;
            src2 = new Rect(0,0,puvBitmap.getWidth(),puvBitmap.getHeight());
            RectF puvRectF = new RectF(drawleft, drawtop, drawright , drawbut);
            mCanvas.drawBitmap(puvBitmap, src2, puvRectF, null);

            // Delete icon, centred on the top-left corner.
            drawleft = left - puvBitmap.getWidth()/2;
            drawtop = top - puvBitmap.getHeight()/2;
            drawright = left + puvBitmap.getWidth()/2;
            drawbut = top + puvBitmap.getHeight()/2;
            src2 = new Rect(0,0,deleteBitmap.getWidth(),deleteBitmap.getHeight());
            RectF deleteRectF = new RectF(drawleft, drawtop, drawright , drawbut);
            mCanvas.drawBitmap(deleteBitmap, src2, deleteRectF, null);
        }

    }

    /**
     * Hit-tests squares of side scaleImageWidth around the right and bottom handles; the right one
     * selects width zooming (zoomdirect 0) and the bottom one height (1). Returns null when
     * neither is hit; in multi-select mode every selected element gets the direction and this is
     * returned.
     */
    public Element isscale(float x, float y) {

        RectF horizontalrectF = new RectF(this.left + width - scaleImageWidth / 2, this.top + height / 2 - scaleImageWidth / 2,
                this.left + width + scaleImageWidth / 2, this.top + height / 2 + scaleImageWidth / 2);

        if (x < horizontalrectF.left || x > horizontalrectF.right || y < horizontalrectF.top || y > horizontalrectF.bottom) {

             RectF verticalrectF = new RectF(this.left + width / 2 - scaleImageWidth / 2, this.top + height - scaleImageWidth / 2,
                    this.left + width / 2 + scaleImageWidth / 2, this.top + height + scaleImageWidth / 2);

            if (x < verticalrectF.left || x > verticalrectF.right || y < verticalrectF.top || y > verticalrectF.bottom) {
                return null;

            } else {

                if (lb.isMunSelect == 1) {
                    for (BaseElement element : lb.Elements) {
                        if (element.isselected) {
                            element.zoomdirect = 1;
                        }
                    }
                } else {
                    zoomdirect = 1;
                    return this;
                }
            }

        } else {
            if (lb.isMunSelect == 1) {
                for (BaseElement element : lb.Elements) {
                    if (element.isselected) {
                        element.zoomdirect = 0;
                    }
                }
            } else {
                zoomdirect = 0;
                return this;
            }
        }
        return this;
    }



}
