/*
 * Shows a bitmap image as an element that can be moved, resized and rotated. tempBitmap keeps the
 * source image. rate rebuilds img from it, first making it black-and-white through convertToBMW
 * when isblack is 1, then rotating it, and it swaps width and height about the centre for a
 * quarter turn. isscale hit-tests the right, bottom and corner handles and records the chosen
 * direction in zoomdirect. zoom then uses that direction to change the width, the height or both
 * in proportion. draw stretches img into the box and adds handles while the element is selected,
 * scalable and unlocked.
 */
package com.king.mysticker.print.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ThumbnailUtils;

import com.king.mysticker.R;
import com.king.mysticker.StickerApplication;

public class LogoElement extends Element{
    /**
     * This initializer decodes the launcher icon for every instance before the constructor body
     * runs. The first constructor replaces it at once; the second replaces it only when a bitmap
     * is passed.
     */
    public Bitmap img = BitmapFactory.decodeResource(StickerApplication.getInstance().getResources(),
            R.mipmap.ic_launcher);
    public int isblack=0;  //使用BitmapFactory方式解码图片时，可能会导致图片的一些秒点颜色变化，可把该值设置为1进行纠正
    public Bitmap tempBitmap;
    /**
     * A value of 0 makes zoom return at once and hides the handles in draw.
     */
    public int isscale=1;
    public String imageUrlString;
    /**
     * The box size starts at the bitmap's pixel size; init then calls rate with the current angle.
     */
    public LogoElement(Context context, Bitmap b,Label lb) {
        super(context, lb);
        this.Title="Logo属性";
        this.type=8;
        this.img=b;
        tempBitmap=b;
        this.width=b.getWidth();
        this.height=b.getHeight();
        init();
    }
    public LogoElement(Context context, Bitmap b,String url,Label lb) {
        super(context, lb);
        this.Title="Logo属性";
        this.type=8;
        this.imageUrlString=url;
        // With a null bitmap, tempBitmap stays unset and init is not called. In either branch,
        // width and height are not taken from the bitmap here.
        if(b==null){
            downloadImage(context, url);
        }else{
            this.img=b;
            tempBitmap=b;
            init();
        }
    }
    /**
     * Maps every pixel to opaque pure white or pure black, then scales the result to width×height
     * with ThumbnailUtils. rate passes the source's own size, so only the colours change.
     */
    Bitmap convertToBMW(Bitmap createBitmap, int width, int height) {
        int w = createBitmap.getWidth();
        int h = createBitmap.getHeight();
        int[] pixels = new int[w * h];
        createBitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int alpha;

        for (int i = 0; i < h; ++i) {
            for (int j = 0; j < w; ++j) {
                int grey = pixels[w * i + j];
                int a = Color.alpha(grey);
                int red = Color.red(grey);
                int green = Color.green(grey);
                int blue = Color.blue(grey);

                //颜色模式灰度模式的计算
                grey = (int) (red * 0.3 + green * 0.59 + blue * 0.11);
                //二值化
                if (a > 1 && grey == 0 || (a != 0 || grey != 0) && grey <= 192) {
                    // The first clause is covered by the second, so a pixel turns white when it is
                    // not fully transparent black and its grey is at most 192, and black
                    // otherwise. For example, opaque black and an opaque grey of 128 become white,
                    // while opaque white (grey near 255) and fully transparent black become black.
                    green = 255;
                    blue = 255;
                    red = 255;
                } else {
                    blue = green = red = 0;
                }
                // Alpha is forced to 255, so transparent areas come out opaque.
                alpha = 0xFF << 24;
                grey = alpha | (red << 16) | (green << 8) | blue;
                pixels[w * i + j] = grey;
            }
        }
        w = w <= 0 ? 1 : w;
        h = h <= 0 ? 1 : h;
        // ARGB_4444 stores 4 bits per channel, which still holds pure black and pure white
        // exactly.
        Bitmap newBmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
        newBmp.setPixels(pixels, 0, w, 0, 0, w, h);
        Bitmap resizeBmp = ThumbnailUtils.extractThumbnail(newBmp, width,
                height);

        return resizeBmp;
    }

    void downloadImage(final Context context,final String imageUrl) {
    }

    @Override
    public void init() {
        super.init();
        this.rate(this.rate);
    }

    /**
     * 顺或逆时针旋转
     */
    @Override
    public void rate(int rate) {
        // Each call restarts from tempBitmap, so conversion and rotation never compound;
        // tempBitmap must be set before this runs.
        this.img=tempBitmap;
        if(isblack==1){
            // This local height shadows the element's height field; both sizes passed here come
            // from tempBitmap.
            int height = tempBitmap.getHeight();
            img=convertToBMW(tempBitmap, tempBitmap.getWidth(), height);
        }
        Matrix matrix=new Matrix();
        matrix.setRotate(rate, img.getWidth()/2, img.getHeight()/2);
        img=Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
        // A change in angle of 90 or 270 swaps width and height about the centre; a change of 0 or
        // 180 leaves them.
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
    public Element isscale(float x, float y) {
        // Checked in order: the square on the right-edge midpoint gives zoomdirect 0, the one on
        // the bottom-edge midpoint gives 1, and the bottom-right corner square gives 2. Each
        // square has side scaleImageWidth. Under multi-select, directions 0 and 1 are set on every
        // selected element, but 2 is set on this element only.
        RectF rect1 = new RectF(left + width - scaleImageWidth / 2, top + (float) height / 2 - scaleImageWidth / 2,
                left + width + scaleImageWidth / 2, top + (float) height / 2 + scaleImageWidth / 2);
        if (x < rect1.left || x > rect1.right
                || y < rect1.top || y > rect1.bottom) {
            RectF rect2 = new RectF(left + (float) width / 2 - scaleImageWidth / 2, top + height - scaleImageWidth / 2,
                    left + (float) width / 2 + scaleImageWidth / 2, top + height + scaleImageWidth / 2);
            if (x >= rect2.left &&x <= rect2.right
                    && y >= rect2.top && y <= rect2.bottom) {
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
            } else if (x >= left+width-scaleImageWidth/2&&x <= left+width+scaleImageWidth/2 &&
                    y >= top+height-scaleImageWidth/2 && y <= top+height+scaleImageWidth/2) {
                this.zoomdirect = 2;
                return this;
            }else {
                return null;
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

    /**
     * 缩放logo
     */
    @Override
    public void zoom(float x, float y, float formWidth,float formHeight) {
        // With isscale 0 the method returns before super.zoom runs.
        if(isscale==0)
            return;
        super.zoom(x, y,formWidth,formHeight);
        // Zooming happens only while the right and bottom edges are still inside the form;
        // otherwise nothing changes.
        if(left+width<formWidth&&top+height<formHeight){
            if(zoomdirect==0) {
                width += x;
                // The width floor here is 100, while the height floor below and both floors in the
                // proportional case are 50.
                if (width <= 100) {
                    width = 100;
                } else if (left + width >= formWidth) {
                    width -= x;
                    return;
                }
            }else if(zoomdirect==1){
                height+=y;
                if(height<=50){
                    height=50;
                }else if(top+height>=formHeight){
                    height-=y;
                    return;
                }
            } else {
                // 等比缩放，高度按宽度的变化量同比例调整
                float dh = x / width * height;
                height += dh;
                width += x;
                // Floors keep the ratio, so a 40×20 result becomes 50×25. Only the first true test
                // in this chain applies. An edge overflow undoes both changes and returns before
                // zoomOtherSelected.
                if (width <= 50) {
                    height = (height / width) * 50;
                    width = 50;
                } else if (left + width >= formWidth) {
                    height -= dh;
                    width -= x;
                    return;
                } else if (height <= 50) {
                    width = (width / height) * 50;
                    height = 50;
                } else if (top + height >= formHeight) {
                    height -= dh;
                    width -= x;
                    return;
                }
            }
            // No bitmap rebuild follows; draw stretches img to the new box. The other selected
            // elements get the raw x and y, even when a floor changed this element's size by a
            // different amount.
            this.zoomOtherSelected(x,y);
        }
    }

    @Override
    public void draw(Canvas ct) {
        super.draw(ct);
        ct.drawBitmap(img,
                new Rect(0, 0, img.getWidth(), img.getHeight()),
                new RectF(left, top, left + width, top + height),
                null);
        // Handles appear only while the element is selected, scalable and unlocked: puBitmap on
        // the bottom-right corner sized by scaleImageWidth, deleteBitmap on the top-left corner,
        // puhBitmap on the right-edge midpoint and puvBitmap on the bottom-edge midpoint.
        if(isselected&&isscale==1) {
            if (isLock==0){
                //画缩放图片
                ct.drawBitmap(puBitmap,
                        new Rect(0, 0, puBitmap.getWidth(), puBitmap.getHeight()),
                        new RectF(left + width - scaleImageWidth / 2, top + height - scaleImageWidth / 2,
                                left + width + scaleImageWidth / 2, top + height + scaleImageWidth / 2),
                        null);
                ct.drawBitmap(deleteBitmap,
                        new Rect(0, 0, deleteBitmap.getWidth(), deleteBitmap.getHeight()),
                        new RectF(left - deleteBitmap.getWidth() / 2, top - deleteBitmap.getHeight() / 2,
                                left + deleteBitmap.getWidth() / 2, top + deleteBitmap.getHeight() / 2),
                        null);
                RectF rt = new RectF(left + width - puhBitmap.getWidth() / 2, top + (float) height / 2 - puhBitmap.getHeight() / 2,
                        left + width + puhBitmap.getWidth() / 2, top + (float) height / 2 + puhBitmap.getHeight() / 2);
                ct.drawBitmap(puhBitmap,
                        new Rect(0, 0, puhBitmap.getWidth(), puhBitmap.getHeight()), rt, null);
                rt = new RectF(left + (float) width / 2 - puvBitmap.getWidth() / 2, top + height - puvBitmap.getHeight() / 2,
                        left + (float) width / 2 + puvBitmap.getWidth() / 2, top + height + puvBitmap.getHeight() / 2);
                ct.drawBitmap(puvBitmap,
                        new Rect(0, 0, puvBitmap.getWidth(), puvBitmap.getHeight()), rt, null);
            }

        }
    }
}
