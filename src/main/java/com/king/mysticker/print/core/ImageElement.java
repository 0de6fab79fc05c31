/*
 * Image element that keeps its source bitmap in tempBitmap, while img holds the copy actually
 * drawn; rate() rebuilds img with optional black-and-white conversion and rotation. isscale maps a
 * touch to one of three handles and sets zoomdirect: 0 for the right edge, 1 for the bottom edge,
 * 2 for the corner. zoom then resizes width, height or both within minimum sizes and the maxX/maxY
 * limits. draw scales img into the element's bounds and overlays the handle icons while the
 * element is selected.
 */
package com.king.mysticker.print.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.king.mysticker.R;
import com.king.mysticker.StickerApplication;
import com.king.mysticker.print.util.BitmapUtils;

public class ImageElement extends Element {



	public Bitmap img = null;



	/**
	 * When 0, zoom returns at once and draw leaves out the handle icons.
	 */
	public int isscale = 1; // 是否可以缩放

	/**
	 * img and tempBitmap are set to the given bitmap, replacing the icon decoded just before, and
	 * init() then applies colour mode and rotation.
	 */
	public ImageElement(Context context, Bitmap bitmap, float width, float height, Label lb) {
		super(context, lb);
		
		
		img = BitmapFactory.decodeResource(StickerApplication.getInstance().getResources(), R.mipmap.ic_launcher);
		
		Title = "图片属性";
		type = 4;
		this.img = bitmap;
		this.tempBitmap = bitmap;
		this.width = width;
		this.height = height;
		init();
	}

	public ImageElement(Context context, Bitmap bitmap, float width, float height, String url, Label lb) {
		super(context, lb);
		img = BitmapFactory.decodeResource(StickerApplication.getInstance().getResources(), R.mipmap.ic_launcher);
		Title = "图片属性";
		type = 4;
		this.width = width;
		this.height = height;
		this.imageUrlString = url;
		// With no bitmap, img keeps the launcher icon decoded above and tempBitmap is not set
		// here; only the non-null branch runs rate(), and this constructor never calls init().
		if (bitmap == null) {
			downloadImage(context, url);
		} else {
			this.img = bitmap;
			tempBitmap = bitmap;
			rate(rate);
		}
	}
	@Override
	public void init(){
		super.init();
		rate(rate);
	}

	@Override
	public void rate(int rate){
		// Always rebuilds from the unrotated source, so repeated calls do not stack rotations;
		// tempBitmap must be non-null here.
		img = tempBitmap;
		// isblack 1 converts to black and white using threshold grayYZ before rotating.
		if(isblack==1)
			img = BitmapUtils.convertToBMW(img, img.getWidth(), img.getHeight(), grayYZ);
		Matrix m = new Matrix();
		m.setRotate(rate,img.getWidth()/2,img.getHeight()/2);
		// Rotates about the bitmap centre; for angles that are not multiples of 90, createBitmap
		// returns a larger bitmap that bounds the turned image.
		img = Bitmap.createBitmap(img, 0, 0,img.getWidth(), img.getHeight(), m, true);
		// Bounds change only for a quarter turn relative to the stored rate: width and height swap
		// around the same centre, e.g. left 0, top 0, 200x100 becomes 100x200 at left 50, top -50.
		// A call with the current rate, as from init, keeps the bounds.
		int subRate = Math.abs(rate-this.rate);
		if(subRate!=0){
			if(subRate==90 || subRate==270){
				PointF area = new PointF((left+width/2), top+height/2);
				float s = width;
				width = height;
				height = s;
				left = area.x - width / 2;
				top = area.y - height / 2;
			}else if(subRate==180){

			}
		}
		this.rate = rate;
	}


	@Override
	public Element isscale(float curX, float curY) {
		android.graphics.RectF pu = new android.graphics.RectF(left + width  -  scaleImageWidth / 2, top + (height / 2.0f) - scaleImageWidth / 2,
			 left + width  +  scaleImageWidth / 2, top + (height / 2.0f) + scaleImageWidth / 2);
		if (curX < pu.left || curX > pu.right || curY < pu.top || curY > pu.bottom) {
			 pu = new android.graphics.RectF(left + (width / 2.0f) - scaleImageWidth / 2, top + height - scaleImageWidth / 2,
					left + (width / 2.0f) +  scaleImageWidth / 2, top + height +  scaleImageWidth / 2);
			if (curX < pu.left || curX > pu.right || curY < pu.top || curY > pu.bottom) {
				if (curX < left + width  -  scaleImageWidth / 2 || curX > left + width  +  scaleImageWidth / 2
						|| curY < top + height  -  scaleImageWidth / 2 || curY > top + height  +  scaleImageWidth / 2) {
					return null;
				}
				zoomdirect=2;
				return this;
			}
			if(lb.isMunSelect!=1){
				zoomdirect=1;
				return this;
			}
			for (BaseElement ele : lb.Elements) {
				if(ele.isselected==true){
					ele.zoomdirect=1;
				}
			}
		}else{
			if(lb.isMunSelect!=1){
				zoomdirect=0;
				return this;
			}
			for (BaseElement ele : lb.Elements) {
				if(ele.isselected==true){
					ele.zoomdirect=0;
				}
			}
		}
		return this;
	}

	@Override
	public void zoom(float curX, float curY, float maxX, float maxY) {
		if(isscale==0) return;
		super.zoom(curX, curY, maxX, maxY);

		// Nothing grows once the element already reaches maxX or maxY; curX and curY are deltas
		// added to the size.
		if (left + width >= maxX || top + height >= maxY) {
			return;
		}
		if (zoomdirect == 0) {// 左右形式
			// Width floor is 100; a step that pushes the right edge to maxX is undone and ends the
			// call before other selected elements are zoomed.
			width += curX;
			if (width <= 100) {
				width = 100;
			} else {
				if (left + width >= maxX) {
					width -= curX;
					return;
				}
			}
		} else if (zoomdirect == 1) {// 上下形式
			// Height floor is 50, with the same undo at maxY.
			height += curY;
			if (height <= 50) {
				height = 50;
			} else {
				if (top + height >= maxY) {
					height -= curY;
					return;
				}
			}

		} else {// 两个形式
			// Height grows in proportion to width, e.g. 200x100 with curX 20 gives tempy 10 and
			// 220x110; a side that drops to 50 or below is set to 50 and the other side is scaled
			// by the same ratio.
			float tempy = curX / width * height;
			height += tempy;
			width += curX;
			if (width <= 50) {
				height = height / width * 50f;
				width = 50;
			} else {
				if (left + width >= maxX) {
					height -= tempy;
					width -= curX;
					return;
				} else {
					// 按原比例放大
					if (height <= 50) {
						width = width / height * 50f;
						height = 50;
					} else {
						if (top + height >= maxY) {
							height -= tempy;
							width -= curX;
							return;
						}
					}
				}

			}
		}
		// Reached only when no limit undid the step, so other selected elements follow accepted
		// changes only.
		zoomOtherSelected(curX, curY);
	}

	void downloadImage(Context mContext, String url) {

	}
	@Override
	public void draw(Canvas canvas) {
		// Draws the selection outline first, then the image on top in normal colour.
		super.draw(canvas);
		draw(canvas,false);
	}


	@Override
	public void draw(Canvas canvas,boolean sc) {
		Rect source = new Rect(0,0,img.getWidth(),img.getHeight());
		RectF target =  new RectF(left , top , left + width, top + height);
		// sc with isblack 0 draws a grayscale copy made on each call; otherwise img is drawn
		// unchanged.
		if(isblack==0&&sc){
			Bitmap b = BitmapUtils.toGrayscale(img);
			canvas.drawBitmap(b, source,target, null);
		}
		else{
			canvas.drawBitmap(img, source,target, null);
		}
		// Handles appear only on a selected, scalable, unlocked image, each icon centred on the
		// corner or edge midpoint that isscale and isDelete test.
		if(isselected&&isscale==1&&isLock==0){
			// 右下角的缩放图标
			canvas.drawBitmap(puBitmap, new Rect(0, 0, puBitmap.getWidth(), puBitmap.getHeight()),
					new android.graphics.RectF(left + width - scaleImageWidth / 2, top + height - scaleImageWidth / 2,
							 left + width + scaleImageWidth / 2, top + height + scaleImageWidth / 2), null);
			// 删除图标
			canvas.drawBitmap(deleteBitmap, new Rect(0, 0, deleteBitmap.getWidth(), deleteBitmap.getHeight()),
					new android.graphics.RectF(left - (deleteBitmap.getWidth() / 2), top - (deleteBitmap.getHeight() / 2),
							left + (deleteBitmap.getWidth() / 2), top + (deleteBitmap.getHeight() / 2)), null);

			// 右边的一条横向箭头（左右缩放）
			canvas.drawBitmap(puhBitmap, new Rect(0, 0, puhBitmap.getWidth(), puhBitmap.getHeight()),
					new android.graphics.RectF(left + width - (puhBitmap.getWidth() / 2),
							top + (height / 2.0f) - (puhBitmap.getHeight() / 2), left + width + (puhBitmap.getWidth() / 2),
							top + (height / 2.0f) + (puhBitmap.getHeight() / 2)), null);
			// 底部一条上下缩放的箭头
			canvas.drawBitmap(puvBitmap, new Rect(0, 0, puvBitmap.getWidth(), puvBitmap.getHeight()),
					new android.graphics.RectF(left + (width / 2.0f) - (puvBitmap.getWidth() / 2),
							top + height - (puvBitmap.getHeight() / 2), left + (width / 2.0f) + (puvBitmap.getWidth() / 2),
							top + height + (puvBitmap.getHeight() / 2)), null);
		}

	}

}
