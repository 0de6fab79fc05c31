/*
 * Renders the current date and time, or two preset offset strings, as a text element on a label
 * canvas. initBitmap builds the text from the chosen date and time patterns. It calls
 * getTextReelHeight to wrap that text into drawTextList and to size the element, then paints the
 * lines unrotated into tempImg. rate turns tempImg into img, which draw paints at left/top, adding
 * scale and delete handles while the element is selected. isscale and isDelete hit-test the same
 * handle spots that draw uses, and zoom resizes along the side that depends on the rotation, then
 * renders again. Every initBitmap must be followed by rate so that img matches the new tempImg.
 */
package com.king.mysticker.print.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.king.core.view.util.ArrayUtls;
import com.king.mysticker.R;
import com.king.mysticker.print.util.DateUtils;
import com.king.mysticker.print.util.Global;
import com.king.mysticker.print.util.MultiLanguageUtils;
import com.king.mysticker.print.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeElement extends Element{
	/**
	 * The last date and time parts, kept apart: either the formatted clock values or the offset
	 * strings, as set by initBitmap.
	 */
	public String automaticDate, automaticTime;
	/**
	 * ARGB value, opaque black, handed to paint.setColor when rendering.
	 */
	public int fontColor=0xFF000000;
	public int textMode = 0, textRowMode = 0;//textMode 对齐方式: 1居中, 2居右, 3两端对齐, 其余居左
	/**
	 * tempImg is the unrotated rendering from initBitmap; img is the rotated copy that draw
	 * paints. rate always rotates from tempImg, so repeated calls do not stack rotations.
	 */
	public Bitmap img,tempImg;
	public float OneTextWidth = 0,OneTextHeight = 0,textRowSpace = 0;
	/**
	 * When 1, text wraps and each row moves down one line; any other value keeps the whole text on
	 * one row and draws every row at y = 0.
	 */
	public int autoBreak = 1;
	/**
	 * Rows from the last getTextReelHeight call; null before the first layout, which the
	 * 180-degree top correction checks.
	 */
	String[] drawTextList;
	public String time;
	public TimeElement(Context context,String content,float width,float height, String t,Label label) {
		super(context,label);
		Title = "日期属性";
		_content = content;
		this.width = width;
		this.height = height;
		type = 9;
		fontIndex = 20;
		time=t;
		// Overwrites the 20 set above; setFontSize has to come after this because it reads
		// fontIndex.
		fontIndex = getFontIndex(2, label.Width, label.Height);
		setFontSize();
	}

	@Override
	public void setFontSize()
	{
		// Math.abs lets a negative index still address the table; e.g. an entry of 3.0 with
		// lb.scale 1.5 gives 3 × 8 × 1.5 = 36.
		fontSize = Global.fontSize[Math.abs(fontIndex)] * 8 * lb.scale;//设置字体大小
	}
	/**
	 * The target is 30% of the label's shorter side, e.g. 40 by 30 gives 9.0. Every table entry is
	 * multiplied by expand before ArrayUtls.find searches indexes 0 to length-1 for that target.
	 */
	int getFontIndex(int expand,float designWidth, float designHeight) {
		int i = 0;
		float defaultWidth = designWidth > designHeight ? designHeight : designWidth;
		defaultWidth = defaultWidth * 0.3f;
		
		float[] newList = new float[Global.fontSize.length];
		for (i = 0; i < newList.length; i++) {//放大expand倍查找
			newList[i] = Global.fontSize[i] * expand;
		}
		return ArrayUtls.find(newList, 0, newList.length - 1, defaultWidth);
	}
	/**
	 * Java runs these initializers after super(context,label) returns and before the constructor
	 * body, so _context is read at that point. initBitmap strips slot 0's resource text from the
	 * chosen pattern. The trailing spaces separate the date from the time, since the two are
	 * joined with no separator.
	 */
	public String[] date_choiceTW = new String[] { 
		_context.getString(R.string.no2), 
		"yyyy MM dd ", 
		"yyyy MM ", 
		"MM dd ", 
		"yyyy-MM-dd ", 
		"yyyy-MM ", 
		"MM-dd ", 
		"yyyy/MM/dd ", 
		"yyyy/MM ", 
		"MM/dd ", 
		"MM-dd-yyyy ", 
		"dd-MM-yyyy ", 
		"dd/MM/yyyy ", 
	 };

	/**
	 * Patterns picked by time_format outside the Taiwan locale; they carry no trailing space
	 * because the time comes last.
	 */
	public String[] time_choice = new String[] {
			_context.getString(R.string.no2), 
			"HH:mm:ss", 
			"HH:mm", 
			"mm:ss", 
		};

	public String[] time_choiceTW = new String[] {
			_context.getString(R.string.no2), 
			"HH:mm:ss ", 
			"HH:mm  ", 
			"mm:ss  ",
	};

	@Override
	public void init() {
		// Order matters: initBitmap fills tempImg, img takes it, and rate(rate) rotates it to the
		// current angle; with an unchanged angle the difference is 0, so width and height are not
		// swapped.
		super.init();
		if(TextUtils.isEmpty(_content)) _content = _context.getString(R.string.text);
		initBitmap();
		img = tempImg;
		rate(rate);
	}
	public void initBitmap() {
		Paint paint = new Paint();
		paint.setAntiAlias(false);
		paint.setAlpha(255);

		Date date = new Date();
		String timeString = "";
		SimpleDateFormat simpleDateFormat = null;
		// The locale picks which pattern table applies; date_format and time_format, which this
		// class does not declare, index into it.
		if (!MultiLanguageUtils.isTaiwan(_context)) {// 简体中文
			// 格式化为用户选择的日期格式
			simpleDateFormat = new SimpleDateFormat(DateUtils.GetDate_choice(_context)[date_format].replaceAll(_context.getString(R.string.no2), ""));
		} else {
			simpleDateFormat = new SimpleDateFormat(date_choiceTW[date_format].replaceAll(_context.getString(R.string.no2), ""));
		}
		SimpleDateFormat simpleTimeFormat = null;
		if (!MultiLanguageUtils.isTaiwan(_context)) {// 简体中文
			simpleTimeFormat = new SimpleDateFormat(time_choice[time_format].replaceAll(_context.getString(R.string.no2), ""));
		} else {
			simpleTimeFormat = new SimpleDateFormat(time_choiceTW[time_format].replaceAll(_context.getString(R.string.no2), ""));
		}
		//判断是否选择了偏移
		if((!TextUtils.isEmpty(datedeviation) && datedeviation.length() > 3) || (!TextUtils.isEmpty(timedeviation) && timedeviation.length() > 3)){//偏移长度需大于3
			automaticDate = datedeviation;
			automaticTime = timedeviation;
			timeString = datedeviation + "  " + timedeviation;
			_content = timeString;
		}else{
			String date_format = simpleDateFormat.format(date);
			String time_format = simpleTimeFormat.format(date);
			automaticDate = TextUtils.isEmpty(date_format) ? "" : date_format;
			automaticTime = TextUtils.isEmpty(time_format) ? "" : time_format;
			timeString =  simpleDateFormat.format(date)+ simpleTimeFormat.format(date);
			_content = timeString;
		}
		
		if (typeface != null)
			paint.setTypeface(typeface);
		paint.setTextSize(fontSize);
		paint.setFakeBoldText(fontBlod == 0 ? false : true);
		paint.setTextSkewX(fontItalic == 0 ? 0.0f : -0.25f);//斜体
		paint.setUnderlineText(fontUnderline == 0 ? false : true);//下划线
		paint.setStrikeThruText(fontDelete == 0 ? false : true);//中划线
		paint.setColor(fontColor);
		paint.setStrokeCap(Paint.Cap.ROUND);// 设置画笔
		paint.setStrokeJoin(Paint.Join.ROUND);// 设置画笔
		paint.setLinearText(true);
		// At 0/180 the text runs along width; at 90/270 it runs along height. getTextReelHeight
		// wraps against that run and returns the stacked row height, which becomes the other side.
		// It also refills drawTextList for the loop below, so it must run first.
		if (rate == 0|| rate == 180) {
			this.height = getTextReelHeight(paint);
		} else {
			this.width = getTextReelHeight(paint);
		}
		float width_1 = width, height_1 = height;
		// The bitmap is always drawn in unrotated orientation, so vertical angles swap the sides;
		// rate rotates it afterwards.
		if (rate == 90 || rate == 270) {
			width_1 = height;
			height_1 = width;
		}
		// Keeps both sides at least 1 so that createBitmap, which rejects non-positive sizes, gets
		// a valid size.
		if (width_1 <= 0)
			width_1 = 1;
		if (height_1 <= 0)
			height_1 = 1;

		Bitmap oldImg = Bitmap.createBitmap((int) width_1,(int) height_1, Bitmap.Config.ARGB_4444);
		Canvas canvas = new Canvas(oldImg);

		float x = 0, y = 0;

		Paint.FontMetrics fm = paint.getFontMetrics();
		float height = fm.descent - fm.ascent;
		// y moves down by one row height plus textRowSpace per row, but only while autoBreak is 1.
		for (int i = 0; i < drawTextList.length; i++) {// 绘制文本
			if (autoBreak == 1) {
				if (i > 0)
					y += height + textRowSpace;
			}
			if (textMode == 1) {
				textalignCenter(x, y, height, drawTextList[i], paint, canvas);
			} else if (textMode == 2) {
				textalignRight(x, y, height, drawTextList[i], paint, canvas);
			} else if (textMode == 3) {//两端对齐
				// Justified mode spreads the leftover width over the gaps between characters. The
				// last row reuses the second-to-last row's measure so that a short final row gets
				// the same spacing. E.g. width_1 200, a 5-character row 100 wide, textCellSpace 2:
				// (200 − 100 − 8) / 4 = 23. Italic reserves 8 and starts 4 to the left.
				int newW = (fontItalic == 1) ? 8: 0;//斜体时留出倾斜宽度
				int textC = i;
				if(drawTextList.length>1){//行数>1时 最后一行取倒数第二行的字长
					if(i == drawTextList.length-1){
						textC = drawTextList.length-2;
					}
				}
				float w = drawTextList[textC].length() - 1;// 去掉1个字长度
				float tempWidth = getContentWhidth(paint, drawTextList[textC]);
				float spaceWidth = (width_1 - tempWidth - textCellSpace * w - newW) / w;
				float newX = 0;
				newX = (fontItalic == 1) ? newX-4 : newX;
				textalignPP(newX, y, height, drawTextList[i], paint, canvas, spaceWidth);
			} else {
				textalignLeft(x, y, height, drawTextList[i], paint, canvas);
			}
			// Every pass stores the same bitmap, so once the loop ends tempImg holds the finished
			// rendering.
			tempImg = oldImg;
		}
	}

	/**
	 * Returns the height of the wrapped block: n rows give n × rowHeight + (n−1) × textRowSpace,
	 * e.g. 3 rows of 20 with spacing 4 gives 68. As a side effect it replaces drawTextList and may
	 * shift top.
	 */
	float getTextReelHeight(Paint paint) {
		float height = this.height;
		float width = this.width;
		// At vertical angles the wrap limit is the element's height.
		if (rate == 90 || rate == 270) {
			width = height;
		}
		Paint.FontMetrics fm = paint.getFontMetrics();
		float height_1 = fm.descent - fm.ascent;
		float widthCount = 0;
		String[] content = _content.split("\n");
		String tempString = "";
		for (int h = 0; h < content.length; h++) {
			if (autoBreak == 1) {
				// Paragraph breaks are kept only when autoBreak is 1 and some text already exists;
				// otherwise paragraphs run together on one row.
				if (h > 0 && !TextUtils.isEmpty(tempString)) {
					tempString += "\n";
					widthCount += height_1 + textRowSpace;
				}
			}
			char[] chars = content[h].toCharArray();// 取出每个字符
			boolean isKhmer = StringUtils.textContainsKhmer(_content);//判断是否包含高棉文
			// This branch measures the run since the last break as one string, against width less
			// the width of one sample character. It wraps whatever autoBreak is, and it ignores
			// textCellSpace.
			if (isArab || isKhmer) {//阿语或高棉文按子串宽度换行
				tempString += chars[0];
				int num = 0;
				for (int j = 1; j < content[h].length(); j++) {
					String temString = content[h].substring(num, j);
					if (getContentWhidth(paint, temString) > (width - getContentWhidth(paint, "ش")) && !TextUtils.isEmpty(tempString)) {
						widthCount += height_1 + textRowSpace;
						tempString += "\n";
						num = j;
					}
					tempString += chars[j];
				}
			} else {
				char[] c = content[h].toCharArray();// 取出每个字符
				float wid = 0;// 每行宽度
				for (char ci : c) {// 遍历集合
					String text = String.valueOf(ci);
					float wi = getContentWhidth(paint, text);// 当文字超过宽度时换行
					// Breaks when the character plus cell spacing would pass width. The break is
					// skipped while nothing has been written yet, so a first character wider than
					// the line stays on row one.
					if (autoBreak == 1 && (wid + wi + textCellSpace) > width && !TextUtils.isEmpty(tempString)) {
						widthCount += height_1 + textRowSpace;
						tempString += "\n";
						wid = 0;// 每行宽度
					}
					tempString += ci;// 连接字符
					wid += (wi + textCellSpace);// 每行宽度
				}
			}
		}
		// At 180 degrees the text grows upward, so top moves by the change in row count to keep
		// the bottom edge fixed. E.g. 2 rows become 3, with row height 20 and spacing 4: top +=
		// −20 − 4 = −24.
		if (rate == 180) {// 180旋转时 加上偏移量
			String[] nc = tempString.split("\n");
			if (drawTextList != null && nc != null) {
				top += (drawTextList.length - nc.length) * height_1;
				top += textRowSpace * (drawTextList.length - nc.length);
			}
			drawTextList = nc;
		} else {
			drawTextList = tempString.split("\n");
		}
		// Adds the height of the final row, which has no spacing after it.
		return widthCount += height_1;
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		// img is drawn at its own size from left/top. Handles appear only when the element is
		// selected and isLock is 0.
		if (null != img && !img.isRecycled()) {
			canvas.drawBitmap(img, new Rect(0, 0, img.getWidth(),img.getHeight()), new RectF(left, top, left + img.getWidth(), top + img.getHeight()), null);
			if (isselected == true && isLock == 0){
				// ////////////////绘制缩放图片////////////////////////////
				if (rate == 0) {
					float left = this.left + width - puhBitmap.getWidth() / 2;
					float top = this.top + height / 2 - puhBitmap.getHeight() / 2;
					float right = this.left + width + puhBitmap.getWidth() / 2;
					float bottom = this.top + height / 2 + puhBitmap.getHeight() / 2;
					canvas.drawBitmap(puhBitmap, new Rect(0, 0,(int) puhBitmap.getWidth(), (int) puhBitmap.getHeight()), new RectF(left, top, right, bottom), null);// 对角缩放
					left = this.left - puvBitmap.getWidth() / 2;
					top = this.top - puvBitmap.getHeight() / 2;
					right = this.left + puvBitmap.getWidth() / 2;
					bottom = this.top + puvBitmap.getHeight() / 2;
					canvas.drawBitmap(deleteBitmap,
							new Rect(0, 0, (int) deleteBitmap.getWidth(),
									(int) deleteBitmap.getHeight()),
							new RectF(left, top, right, bottom), null);// 删除
				} else if (rate == 180) {
					float left = this.left - puhBitmap.getWidth() / 2;
					float top = this.top + height / 2 - puhBitmap.getHeight()
							/ 2;
					float right = this.left + puhBitmap.getWidth() / 2;
					float bottom = this.top + height / 2
							+ puhBitmap.getHeight() / 2;
					canvas.drawBitmap(puhBitmap,
							new Rect(0, 0, (int) puhBitmap.getWidth(),
									(int) puhBitmap.getHeight()), new RectF(
									left, top, right, bottom), null);// 对角缩放
					left = this.left + width - puvBitmap.getWidth() / 2;
					top = this.top + height - puvBitmap.getHeight() / 2;
					right = this.left + width + puvBitmap.getWidth() / 2;
					bottom = this.top + height + puvBitmap.getHeight() / 2;
					canvas.drawBitmap(deleteBitmap,
							new Rect(0, 0, (int) deleteBitmap.getWidth(),
									(int) deleteBitmap.getHeight()),
							new RectF(left, top, right, bottom), null);// 删除
				} else if (rate == 90) {
					float left = this.left + width / 2 - puvBitmap.getWidth()
							/ 2;
					float top = this.top + height - puvBitmap.getHeight() / 2;
					float right = this.left + width / 2 + puvBitmap.getWidth()
							/ 2;
					float bottom = this.top + height + puvBitmap.getHeight()
							/ 2;
					canvas.drawBitmap(puvBitmap,
							new Rect(0, 0, (int) puvBitmap.getWidth(),
									(int) puvBitmap.getHeight()), new RectF(
									left, top, right, bottom), null);// 对角缩放
					left = this.left + width - puvBitmap.getWidth() / 2;
					top = this.top - puvBitmap.getHeight() / 2;
					right = this.left + width + puvBitmap.getWidth() / 2;
					bottom = this.top + puvBitmap.getHeight() / 2;
					canvas.drawBitmap(deleteBitmap,
							new Rect(0, 0, (int) deleteBitmap.getWidth(),
									(int) deleteBitmap.getHeight()),
							new RectF(left, top, right, bottom), null);// 删除
				} else {
					float left = this.left + width / 2 - puvBitmap.getWidth()
							/ 2;
					float top = this.top - puvBitmap.getHeight() / 2;
					float right = this.left + width / 2 + puvBitmap.getWidth()
							/ 2;
					float bottom = this.top + puvBitmap.getHeight() / 2;
					canvas.drawBitmap(puvBitmap,
							new Rect(0, 0, (int) puvBitmap.getWidth(),
									(int) puvBitmap.getHeight()), new RectF(
									left, top, right, bottom), null);// 对角缩放
					left = this.left - puvBitmap.getWidth() / 2;
					top = this.top + height - puvBitmap.getHeight() / 2;
					right = this.left + puvBitmap.getWidth() / 2;
					bottom = this.top + height + puvBitmap.getHeight() / 2;
					canvas.drawBitmap(deleteBitmap,
							new Rect(0, 0, (int) deleteBitmap.getWidth(),
									(int) deleteBitmap.getHeight()),
							new RectF(left, top, right, bottom), null);// 删除
				}
				// ////////////////////////////////////
			}
		}
	}

	@Override
	public Element isscale(float curX, float curY) {
		// Returns this when the point falls in the scale-handle area, otherwise null. The base box
		// is a square of side scaleImageWidth centred where draw puts the handle.
		RectF scaleIconRectF = null;
		if (rate == 0) {
			scaleIconRectF = new RectF(
					left + width - scaleImageWidth / 2,
					top + height / 2 - scaleImageWidth / 2,
					left + width + scaleImageWidth / 2,
					top + height / 2 + scaleImageWidth / 2);
		} else if (rate == 180) {
			scaleIconRectF = new RectF(
					left - scaleImageWidth / 2,
					top + height / 2 - scaleImageWidth / 2,
					left + scaleImageWidth / 2,
					top + height / 2 + scaleImageWidth / 2);
		} else if (rate == 90) {
			scaleIconRectF = new RectF(
					left + width / 2 - scaleImageWidth / 2,
					top + height - scaleImageWidth / 2,
					left + width / 2 + scaleImageWidth / 2,
					top + height + scaleImageWidth / 2);
		} else {
			scaleIconRectF = new RectF(
					left + width / 2 - scaleImageWidth / 2,
					top - scaleImageWidth / 2,
					left + width / 2 + scaleImageWidth / 2,
					top + scaleImageWidth / 2);
		}
		RectF efrect = scaleIconRectF;
		// At 90 the box slides down by half its size; e.g. side 40 centred at y 100 covers y 100
		// to 140.
		if (rate == 90) {//90度的拉伸图标不在点上
			float left = (efrect.right - efrect.left)/2;
			float height = efrect.bottom - efrect.top;
			efrect = new RectF(efrect.left + left-scaleImageWidth/2,
					efrect.top + height-scaleImageWidth/2, 
					efrect.right-left+scaleImageWidth/2, 
					efrect.bottom + scaleImageWidth/2);
			if (curX >= efrect.left && curX <= efrect.right
					&& curY >= efrect.top && curY <= efrect.bottom) {
				return this;
			}
			return null;
		} else if (rate == 270) {
			float left = (efrect.right - efrect.left)/2;
			float height = efrect.bottom - efrect.top;
			efrect = new RectF(efrect.left + left-scaleImageWidth/2,
					efrect.top - scaleImageWidth/2, 
					efrect.right-left+scaleImageWidth/2, 
					efrect.bottom-height+scaleImageWidth);
			if (curX >= efrect.left && curX <= efrect.right
					&& curY >= efrect.top && curY <= efrect.bottom) {
				return this;
			}
			return null;
		}else{
			// At 180 the box extends one full side to the left and half a side up and down; e.g.
			// side 40 centred at (cx, cy) covers x cx−60 to cx+20 and y cy−40 to cy+40.
			if(rate == 180){//180增加了点击范围
				float elWidth = efrect.right - efrect.left;
				float elHeight = efrect.bottom - efrect.top;
				float _top = elHeight / 2;
				RectF _erf = new RectF(efrect.left - scaleImageWidth,//适当放大范围
						efrect.top + _top-scaleImageWidth, 
						efrect.right - elWidth+scaleImageWidth, 
						efrect.bottom-_top+scaleImageWidth);
				
				if (curX >= _erf.left && curX <= _erf.right
						&& curY >= _erf.top && curY <= _erf.bottom) {
					return this;
				} else
					return null;
				
			}else if(rate == 0){
				if (curX >= efrect.left && curX <= efrect.right
						&& curY >= efrect.top && curY <= efrect.bottom) {
					return this;
				}
			}else{
				if (curX < efrect.left && curX <= efrect.right
						&& curY >= efrect.top && curY <= efrect.bottom) {
					return this;
				}
			}
			
		}
		return null;
	}

	@Override
	public Element isDelete(float curX, float curY) {
		// A square of side scaleImageWidth on the same corner where draw puts the delete icon;
		// returns this on a hit, otherwise null.
		RectF deleteIconRectF = null;
		if (rate == 0) {
			deleteIconRectF = new RectF(
					left-scaleImageWidth/2, top
							-scaleImageWidth/2,
									left+scaleImageWidth/2, top
							+scaleImageWidth/2);
		} else if (rate == 180) {
			deleteIconRectF = new RectF(
					left + width-scaleImageWidth/2, top + height-scaleImageWidth/2, 
					left + width+scaleImageWidth/2, top + height+scaleImageWidth/2);
		} else if (rate == 90) {
			deleteIconRectF = new RectF(
					left + width-scaleImageWidth/2, top-scaleImageWidth/2, 
					left + width+scaleImageWidth/2, top+scaleImageWidth/2);
		} else {
			deleteIconRectF = new RectF(
					left -scaleImageWidth/2, top + height-scaleImageWidth/2,
					left +scaleImageWidth/2, top + height+scaleImageWidth/2);
		}
		if (curX >= deleteIconRectF.left && curX <= deleteIconRectF.right
				&& curY >= deleteIconRectF.top && curY <= deleteIconRectF.bottom) {
			return this;
		} else {
			return null;
		}
	}

	@Override
	public void zoom(float dx, float dy, float canvasWidth, float canvasHeight) {
		// At 0 and 90 the far side follows the drag, with a minimum of 50. Reaching the canvas
		// edge undoes the change and returns without rendering again.
		super.zoom(dx, dy, canvasWidth, canvasHeight);
		if (rate == 0) {
			width = width + dx;
			if (width <= 50)
				width = 50;
			else if ((left + width) >= canvasWidth) {
				width = width - dx;
				return;
			}

		} else if (rate == 90) {
			height = height + dy;
			if (height <= 50)
				height = 50;
			else if ((top + height) >= canvasHeight) {
				height = height - dy;
				return;
			}
		} else if (rate == 180) {
			// The left edge follows dx while the right edge stays put. E.g. left 100, width 60, dx
			// 30 gives width 30 and left 130; the clamp then sets left 110 and width 50, still
			// ending at 160.
			width = width - dx;
			left = left + dx;
			if (width <= 50) {
				left = left + width - 50;
				width = 50;
			} else if ((left + width) >= canvasWidth) {
				width = width + dx;
				left = left - dx;
				return;
			}
		} else if (rate == 270) {
			// The same scheme as 180, applied to top and height.
			height = height - dy;
			top = top + dy;
			if (height <= 50) {
				top = top + height - 50;
				height = 50;
			} else if ((top + height) >= canvasHeight) {
				height = height + dy;
				top = top - dy;
				return;
			}

		}
		// initBitmap wraps to the new run length and recomputes the other side from the row count,
		// then rate(rate) rotates the new tempImg. Other angles skip the size change but still
		// render again.
		zoomOtherSelected(dx, dy);
		initBitmap();// 文字图片比例变化
		rate(rate);
	}

	@Override
	public void rate(int degrees) {// 更新旋转后的图片
		// Rotation always starts from the unrotated tempImg by the absolute angle given.
		img = tempImg;
		if (img == null || img.isRecycled()) {
			return;
		}

		Matrix preMatrix = new Matrix();
		preMatrix.setRotate(degrees, img.getWidth() / 2, img.getHeight() / 2);
		img = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(),
				preMatrix, true);

		// A 90 or 270 change flips the element between horizontal and vertical, so width and
		// height swap around the centre. E.g. 0→90 with width 120, height 40 at (0,0): centre
		// (60,20), giving width 40, height 120, left 40, top −40. 90→270 differs by 180, so
		// nothing is swapped.
		int selectDegress = Math.abs(degrees - rate);
		if (selectDegress == 90) {// 0<=>90
			PointF pCenter = new PointF(left + width / 2, top + height / 2);
			float temp = width;
			width = height;
			height = temp;
			left = pCenter.x - width / 2;
			top = pCenter.y - height / 2;
		} else if (selectDegress == 270) {// 0<=>270
			PointF pCenter = new PointF(left + width / 2, top + height / 2);
			float temp = width;
			width = height;
			height = temp;
			left = pCenter.x - width / 2;
			top = pCenter.y - height / 2;
		}
		rate = degrees;
	}
}
