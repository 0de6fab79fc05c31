/*
 * Renders the label's text into a bitmap, then lets the user rotate, resize and hit-test it on the
 * label canvas. The constructor picks a font size from the label's dimensions. init() calls
 * initBitmap(), which first calls getTextReelHeight() to wrap the text into drawTextList and fit
 * the box's cross-axis size, then draws the lines into tempImg with the chosen alignment. rate()
 * rotates tempImg into img, which draw() paints at left/top, and swaps width and height when the
 * angle changes by a quarter turn. zoom() resizes along the line direction and reruns wrap, render
 * and rotate, while isscale() and isDelete() test touches against the handles draw() places for
 * the current angle.
 */
package com.king.mysticker.print.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.Log;

import com.king.core.view.util.ArrayUtls;
import com.king.mysticker.print.util.Global;
import com.king.mysticker.print.util.StringUtils;

public class TextElement extends Element {

	public TextElement(Context c, String content, float width, float height, Label lb) {
		super(c, lb);
		Title = "文本属性";
		type = 1;
		_content = content;
		// The font index is chosen from the label size with a scale factor of 2: for a 400 by 300
		// label the target is 0.3 × 300 = 90, looked up against each Global.fontSize entry
		// doubled.
		this.fontIndex = getFontIndex(2, lb.Width, lb.Height);
		if (width > 0) {
			this.width = width;
		} else {
			// With no width given, the box fits the characters plus half a character at the chosen
			// font: 4 characters at a font entry of 3 and scale 1 give (4 + 0.5) × 3 × 8 = 108.
			this.width = (_content.length() + 0.5f) * Global.fontSize[fontIndex] * 8 * lb.scale;
		}

		this.height = height;
		// fontSize has to be set before init(), since initBitmap() measures and draws with it.
		setFontSize();
	}

	/**
	 * Only the shorter label side sets the target, so a long narrow label still gets a font sized
	 * to its small side; the index ArrayUtls.find returns is used directly to index
	 * Global.fontSize, so it has to fall inside that array.
	 */
	int getFontIndex(int fontScare, float width, float height) {
		float maxSize = (width > height) ? height : width;
		maxSize *= 0.3f;
		int len = Global.fontSize.length;
		float[] array = new float[len];
		for (int i = 0; i < len; i++) {
			array[i] = fontScare * Global.fontSize[i];
		}

		int n = ArrayUtls.find(array, 0, len - 1, maxSize);
		return n;
	}

	@Override
	public void setFontSize() {
		// Same formula as the constructor's default width: font entry × 8 × label scale gives the
		// paint's text size.
		fontSize = Global.fontSize[fontIndex] * 8 * lb.scale;
	}

	/**
	 * 初始化
	 */
	@Override
	public void init() {
		super.init();
		// With empty or null content no bitmap is built, so img and tempImg keep what they held
		// before.
		if (TextUtils.isEmpty(_content))
			return;

		// 从文字生成位图
		initBitmap();
		img = tempImg;
		// Passing the current angle rotates the new bitmap into img without swapping width and
		// height, because the angle difference is zero.
		rate(rate);
	}

	/**
	 * 从文字生成图像
	 */
	public void initBitmap() {
		Paint mPaint = new Paint();
		mPaint.setAntiAlias(false);// 关闭去锯齿
		mPaint.setAlpha(255);
		if (typeface != null)
			mPaint.setTypeface(typeface);// 字体类型
		mPaint.setTextSize(fontSize); // 字体大小
		mPaint.setFakeBoldText(fontBlod != 0);// 是否加粗
		mPaint.setTextSkewX(fontItalic == 0 ? 0 : -0.25f);// 是否斜体
		mPaint.setUnderlineText(fontUnderline != 0);// 是否下划线
		mPaint.setStrikeThruText(fontDelete != 0);// 是否有删除线
		mPaint.setColor(fontColor);// 字体颜色

		mPaint.setStrokeCap(Paint.Cap.ROUND);
		mPaint.setStrokeJoin(Paint.Join.ROUND);

		mPaint.setLinearText(true);

		// Only the size across the lines is fitted to the text: height at 0 or 180, width at 90 or
		// 270, while the other side stays the wrap width. This call also rebuilds drawTextList,
		// which the drawing loop below reads, so it must run first.
		if (rate == 0 || rate == 180)
			height = getTextReelHeight(mPaint);
		else
			width = getTextReelHeight(mPaint);

		float w = width, h = height;
		
		Log.e("Jun", "---------------width----------------"+width);
		Log.e("Jun", "---------------height----------------"+height);

		// The bitmap is built unrotated, so for quarter turns the box sides are swapped back;
		// rate() rotates it afterwards.
		if (rate == 90 || rate == 270) {
			w = height;
			h = width;
		}
		// Bitmap.createBitmap rejects zero or negative sizes, so each side is held at least 1
		// before the cast.
		if (w <= 0)
			w = 1;
		if (h <= 0)
			h = 1;
		Bitmap bmp = Bitmap.createBitmap((int) (w), (int) (h), Bitmap.Config.ARGB_4444);// "生成空的位图"
		Canvas canvas = new Canvas(bmp);// 初始化画布

		// 位图绘图...
		Paint.FontMetrics fmimg = mPaint.getFontMetrics();
		float fheightimg = fmimg.descent - fmimg.ascent;// 计算行的浮点高度
		float top = 0.0f;
		for (int i = 0; i < drawTextList.length; i++) {
			// Lines advance by line height plus row spacing only with auto break on; with it off
			// getTextReelHeight yields a single line, so top stays 0.
			if (autoBreak == 1 && i > 0)
				top += fheightimg + textRowSpace * 8 * lb.scale;
			switch (textMode) {
			case 1:// 1:居中
				textalignCenter(0, top, fheightimg, drawTextList[i], mPaint, canvas, isAntiWhite);
				break;
			case 2:// 2:右对齐
				textalignRight(0, top, fheightimg, drawTextList[i], mPaint, canvas, isAntiWhite);
				break;
			case 3: {// 3:两端对齐
				int n2 = 0;
				if (fontItalic == 1)
					n2 = 4 + 4;
				// The last line, when there are several, takes its spacing from the line before
				// it, so a short final line keeps the same gaps instead of being stretched across
				// the full width.
				int n1 = (drawTextList.length > 1 && i == drawTextList.length - 1) ? drawTextList.length - 2 : i;
				float len = drawTextList[n1].length() - 1.0f;
				float left = 0.0f - ((fontItalic == 1) ? 4 : 0);
				textalignPP(left, top, fheightimg, drawTextList[i], mPaint, canvas, (w - getContentWhidth(mPaint, drawTextList[n1]) - textCellSpace * 8 * lb.scale * len - n2) / len, isAntiWhite);
			}
				break;
			default:// 0:靠左显示
				textalignLeft(0, top, fheightimg, drawTextList[i], mPaint, canvas, isAntiWhite);
				break;
			}
		}

		// tempImg holds the unrotated rendering; rate() copies it into img.
		tempImg = bmp;
	}

	/**
	 * Inserts line breaks where text passes the wrap width, stores the lines in drawTextList and
	 * returns their total height. The wrap width is width, or height at 90 and 270, since that
	 * side runs along the lines before rotation.
	 */
	float getTextReelHeight(Paint mPaint) {
		float w = width, h = height;
		if (rate == 90 || rate == 270)
			w = height;
		Paint.FontMetrics fmimg = mPaint.getFontMetrics();
		float fheightimg = fmimg.descent - fmimg.ascent;// 计算行的浮点高度
		String _drawTextList = "";
		// This local top shadows the field; the element's position is reached as this.top below.
		float top = 0.0f;
		String[] _content_array = _content.split("\n");
		for (int d = 0; d < _content_array.length; d++) {
			// Explicit newlines become breaks only with auto break on and only once some text has
			// been added, so leading empty lines are dropped.
			if (autoBreak == 1 && d > 0) {
				if (!TextUtils.isEmpty(_drawTextList)) {
					_drawTextList += "\n";// 换行符
					top += fheightimg + textRowSpace * 8 * lb.scale;// 累加下一行数据y增加距离
				}
			}
			char[] content = _content_array[d].toCharArray();
			// Scripts other than Arabic and Khmer wrap per character; the Khmer test looks at the
			// whole content, so one Khmer character sends every paragraph down the substring path.
			if (!isArab && !StringUtils.textContainsKhmer(_content)) {
				float left = 0;// 累加当前行数据X距离
				char[] cs = _content_array[d].toCharArray();
				for (char c : cs) {
					String c_str = String.valueOf(c);
					float w1 = 0;
					w1 = getContentWhidth(mPaint, c_str);
					// A character that would cross the wrap width starts a new line unless nothing
					// is added yet: with w = 100, 30-pixel characters and no cell spacing, three
					// fit (left 90) and the fourth, 90 + 30 > 100, moves down.
					if (autoBreak == 1 && ((left + w1 + textCellSpace * 8 * lb.scale) > w)) {
						if (!TextUtils.isEmpty(_drawTextList)) {
							top += fheightimg + textRowSpace * 8 * lb.scale;// 累加下一行数据y增加距离
							_drawTextList += "\n";// 换行符
							left = 0f;// 重新设置下一行x起始坐标
						}
					}
					// Cell spacing is added after every character, the last on a line included.
					left += w1 + textCellSpace * 8 * lb.scale;
					_drawTextList += c_str;
				}
			} else {
				// 空行没有字符可取
				if (content.length == 0)
					continue;
				_drawTextList += content[0];
				int startI = 0;// 绘制起始字符
				// 显示当前一行，判断是否需要换行，如果需要那么直接换行重新显示;
				for (int i = 1; i < _content_array[d].length(); i++) {
					// Measures the whole run since the last break, not single characters, so
					// joined glyph widths count; the run excludes character i itself.
					float drawTextWidth = getContentWhidth(mPaint, _content_array[d].substring(startI, i));// 获取要显示的字宽度
					// One sample glyph's width is held back from the wrap width as room for the
					// character about to be added.
					if (autoBreak == 1 && drawTextWidth > w - getContentWhidth(mPaint, "ش") && !TextUtils.isEmpty(_drawTextList)) {
						top += fheightimg + textRowSpace * 8 * lb.scale;// 累加下一行数据y增加距离
						_drawTextList += "\n";// 换行符
						startI = i;
					}
					_drawTextList += content[i];
				}
			}
		}
		// At 180 degrees the text is upside down, so a change in line count moves this.top by one
		// line pitch per line and keeps the bottom edge fixed: going from 2 to 3 lines with line
		// height 20 and row space 5 subtracts 25 from top. On the first build drawTextList is null
		// and nothing shifts.
		if(rate == 180){
			String[] _drawTextListList = _drawTextList.split("\n");
			if(drawTextList != null && _drawTextListList != null){
				this.top = this.top+(drawTextList.length-_drawTextListList.length)*fheightimg;
				this.top = this.top+textRowSpace * 8 * lb.scale*(drawTextList.length-_drawTextListList.length);
			}
			drawTextList = _drawTextListList;
		}
		else{
			drawTextList = _drawTextList.split("\n");
		}
		// Height is one line pitch per break plus one line height: 3 lines of height 20 with row
		// space 5 give 2 × 25 + 20 = 70.
		return top + fheightimg;
	}

	@Override
	public void rate(int rate) {
		// Always rotates from the unrotated tempImg, so repeated calls don't stack rotation; any
		// failure, such as a null tempImg, leaves img equal to tempImg.
		img = tempImg;
		Matrix matrix = new Matrix();
		try {
			matrix.setRotate(rate, img.getWidth() / 2, img.getHeight() / 2);
			img = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
		} catch (Exception e) {
		}
		// Here rate is the new angle and this.rate the old one; their difference alone decides
		// whether the box turns.
		int c = Math.abs(rate - this.rate);
		if (c != 0) {
			// A quarter turn swaps width and height about the box centre: left 10, top 20, 100 by
			// 40 has centre (60, 40) and becomes 40 by 100 at left 40, top -10.
			if (c == 90 || c == 270) {
				PointF point = new PointF(left + width / 2, top + height / 2);
				float temp = width;
				width = height;
				height = temp;
				left = point.x - width / 2;
				top = point.y - height / 2;
			}
		}
		this.rate = rate;
	}

	@Override
	public void zoom(float distanceX, float distanceY, float WIDTH, float HEIGHT) {
		super.zoom(distanceX, distanceY, WIDTH, HEIGHT);
		// Only the side along the lines is resized; the other side is refitted to the text by
		// initBitmap().
		if (rate == 0) {
			this.width += distanceX;
			// The width never drops below 50; growth that brings the right edge within 10 of WIDTH
			// is undone and returns before any redraw.
			if (width <= 50) {// 最小时不允许减小
				this.width = 50;
			} else if ((left + width + 10) >= WIDTH) {// 向右拖动超出边界
				width -= distanceX;
				return;
			}
		} else if (rate == 90) {
			height += distanceY;
			if (height <= 50) {// 最小时不允许减小
				height = 50;
			} else if ((top + height + 10) >= HEIGHT) {// 向下拖动超出边界
				height -= distanceY;
				return;
			}
		} else if (rate == 180) {
			// At 180 the handle sits on the left edge, so left moves with the drag and width
			// shrinks by the same amount, keeping the right edge fixed: left 100, width 60,
			// distanceX 20 give left 120, width 40, which the clamp turns into left 110, width 50,
			// still ending at 160.
			this.width -= distanceX;
			left += distanceX;
			if (width <= 50) {// 最小时不允许减小
				left += width - 50;
				this.width = 50;
			} else if ((left + width + 10) >= WIDTH) {// 向右拖动超出边界
				width += distanceX;
				left -= distanceX;
				return;
			}
		} else if (rate == 270) {
			// Same as the 180 case on the vertical axis, with the handle on the top edge and the
			// bottom edge kept fixed.
			height -= distanceY;
			top += distanceY;
			if (height <= 50) {// 最小时不允许减小
				top += height - 50;
				height = 50;
			} else if ((top + height + 10) >= HEIGHT) {// 向下拖动超出边界
				height += distanceY;
				top -= distanceY;
				return;
			}
		}

		// Rewraps and renders at the new size, then rotates at the unchanged angle, so width and
		// height are not swapped again.
		zoomOtherSelected(distanceX, distanceY);
		initBitmap();
		rate(rate);
	}

	@Override
	public void draw(Canvas canvas) {
		if (_content != null) {
			super.draw(canvas);
			Rect src;
			RectF dst;

			try {
				// img
				src = new Rect(0, 0, img.getWidth(), img.getHeight());// 使用图片的大小
				// The bitmap is painted at its own pixel size from left/top, not stretched to
				// width and height; a failure such as a null img is swallowed.
				dst = new RectF(left, top, left + img.getWidth(), top + img.getHeight());// 设置画片的大小
				canvas.drawBitmap(img, src, dst, null);
			} catch (Exception e) {
			}

			// Handles appear only for a selected, unlocked element, each icon centred on its
			// anchor point to match the zones in isscale() and isDelete().
			if (isselected && isLock == 0) {
				float cursor_left = 0, cursor_top = 0, cursor_right = 0, cursor_bottom = 0;
				// Resize handle at the midpoint of the edge the lines run toward and delete icon
				// at a corner: right edge and top-left at 0, left edge and bottom-right at 180,
				// bottom edge and top-right at 90, top edge and bottom-left otherwise.
				if (rate == 0) {
					// pulh
					cursor_left = left + width - puhBitmap.getWidth() / 2;
					cursor_top = top + height / 2 - puhBitmap.getHeight() / 2;
					cursor_right = left + width + puhBitmap.getWidth() / 2;
					cursor_bottom = top + height / 2 + puhBitmap.getHeight() / 2;
					src = new Rect(0, 0, puhBitmap.getWidth(), puhBitmap.getHeight());// 使用图片的大小
					dst = new RectF(cursor_left, cursor_top, cursor_right, cursor_bottom);// 设置画片的大小
					canvas.drawBitmap(puhBitmap, src, dst, null);

					// delete
					cursor_left = left - deleteBitmap.getWidth() / 2;
					cursor_top = top - deleteBitmap.getHeight() / 2;
					cursor_right = left + deleteBitmap.getWidth() / 2;
					cursor_bottom = top + deleteBitmap.getHeight() / 2;
					src = new Rect(0, 0, deleteBitmap.getWidth(), deleteBitmap.getHeight());// 使用图片的大小
					dst = new RectF(cursor_left, cursor_top, cursor_right, cursor_bottom);// 设置画片的大小
					canvas.drawBitmap(deleteBitmap, src, dst, null);
				} else if (rate == 180) {
					// pulh
					cursor_left = left - puhBitmap.getWidth() / 2;
					cursor_top = top + height / 2 - puhBitmap.getHeight() / 2;
					cursor_right = left + puhBitmap.getWidth() / 2;
					cursor_bottom = top + height / 2 + puhBitmap.getHeight() / 2;
					src = new Rect(0, 0, puhBitmap.getWidth(), puhBitmap.getHeight());// 使用图片的大小
					dst = new RectF(cursor_left, cursor_top, cursor_right, cursor_bottom);// 设置画片的大小
					canvas.drawBitmap(puhBitmap, src, dst, null);

					// delete
					cursor_left = left + width - deleteBitmap.getWidth() / 2;
					cursor_top = top + height - deleteBitmap.getHeight() / 2;
					cursor_right = left + width + deleteBitmap.getWidth() / 2;
					cursor_bottom = top + height + deleteBitmap.getHeight() / 2;
					src = new Rect(0, 0, deleteBitmap.getWidth(), deleteBitmap.getHeight());// 使用图片的大小
					dst = new RectF(cursor_left, cursor_top, cursor_right, cursor_bottom);// 设置画片的大小
					canvas.drawBitmap(deleteBitmap, src, dst, null);
				} else if (rate == 90) {
					// pulv
					cursor_left = left + width / 2 - puvBitmap.getWidth() / 2;
					cursor_top = top + height - puvBitmap.getHeight() / 2;
					cursor_right = left + width / 2 + puvBitmap.getWidth() / 2;
					cursor_bottom = top + height + puvBitmap.getHeight() / 2;
					src = new Rect(0, 0, puvBitmap.getWidth(), puvBitmap.getHeight());// 使用图片的大小
					dst = new RectF(cursor_left, cursor_top, cursor_right, cursor_bottom);// 设置画片的大小
					canvas.drawBitmap(puvBitmap, src, dst, null);

					// delete
					cursor_left = left + width - deleteBitmap.getWidth() / 2;
					cursor_top = top - deleteBitmap.getHeight() / 2;
					cursor_right = left + width + deleteBitmap.getWidth() / 2;
					cursor_bottom = top + deleteBitmap.getHeight() / 2;
					src = new Rect(0, 0, deleteBitmap.getWidth(), deleteBitmap.getHeight());// 使用图片的大小
					dst = new RectF(cursor_left, cursor_top, cursor_right, cursor_bottom);// 设置画片的大小
					canvas.drawBitmap(deleteBitmap, src, dst, null);
				} else {
					// pulv
					cursor_left = left + width / 2 - puvBitmap.getWidth() / 2;
					cursor_top = top - puvBitmap.getHeight() / 2;
					cursor_right = left + width / 2 + puvBitmap.getWidth() / 2;
					cursor_bottom = top + puvBitmap.getHeight() / 2;
					src = new Rect(0, 0, puvBitmap.getWidth(), puvBitmap.getHeight());// 使用图片的大小
					dst = new RectF(cursor_left, cursor_top, cursor_right, cursor_bottom);// 设置画片的大小
					canvas.drawBitmap(puvBitmap, src, dst, null);

					// delete
					cursor_left = left - deleteBitmap.getWidth() / 2;
					cursor_top = top + height - deleteBitmap.getHeight() / 2;
					cursor_right = left + deleteBitmap.getWidth() / 2;
					cursor_bottom = top + height + deleteBitmap.getHeight() / 2;
					src = new Rect(0, 0, deleteBitmap.getWidth(), deleteBitmap.getHeight());// 使用图片的大小
					dst = new RectF(cursor_left, cursor_top, cursor_right, cursor_bottom);// 设置画片的大小
					canvas.drawBitmap(deleteBitmap, src, dst, null);
				}
			}
		}
	}

	/**
	 * Returns this element when the point hits the resize handle's touch zone for the current
	 * angle, otherwise null. At 0 the zone is a square of side scaleImageWidth centred on the
	 * right edge's midpoint, checked by the final test.
	 */
	@Override
	public Element isscale(float x, float y) {
		Log.e("Jun", rate + "------------------------");
		RectF area;
		if (rate == 0) {
			area = new RectF(left + width - scaleImageWidth / 2, top + height / 2 - scaleImageWidth / 2, left + width + scaleImageWidth / 2, top + height / 2 + scaleImageWidth / 2);
		} else if (rate == 180) {
			area = new RectF(left - scaleImageWidth / 2, top + height / 2 - scaleImageWidth / 2, left + scaleImageWidth / 2, top + height / 2 + scaleImageWidth / 2);
		} else if (rate == 90) {
			float l = left + width / 2 - scaleImageWidth / 2;
			float t = top + height - scaleImageWidth / 2;
			float r = left + width / 2 + scaleImageWidth / 2;
			float b = top + height;
			Log.e("Jun", l + "------------------------");
			Log.e("Jun", t + "------------------------");
			Log.e("Jun", r + "------------------------");
			Log.e("Jun", b + "------------------------");
			Log.e("Jun", scaleImageWidth / 2 + "------------------------");
			area = new RectF(l, t, r, b);
			area = new RectF(area.left, area.top, area.right, area.bottom + scaleImageWidth / 2);
		} else {
			float l = left + width / 2 - scaleImageWidth / 2;
			float t = top - scaleImageWidth / 2;
			float r = left + width / 2 + scaleImageWidth / 2;
			float b = top;
			Log.e("Jun", l + "------------------------");
			Log.e("Jun", t + "------------------------");
			Log.e("Jun", r + "------------------------");
			Log.e("Jun", b + "------------------------");
			Log.e("Jun", scaleImageWidth / 2 + "------------------------");
			area = new RectF(l, t, r, b);
			area = new RectF(area.left, area.top, area.right, area.bottom + scaleImageWidth / 2);
		}

		// At 90 the zone runs from the bottom edge down one handle width: with scaleImageWidth 40
		// it spans y from top + height to top + height + 40, 40 wide about the centre line.
		if (rate == 90) {
			float w = area.right - area.left;
			float h = area.bottom - area.top;
			float c = w / 2;
			RectF scale = new RectF(area.left + c - scaleImageWidth / 2, area.top + h - scaleImageWidth / 2, area.right - c + scaleImageWidth / 2, area.bottom + scaleImageWidth / 2);
			if (x >= scale.left && x <= scale.right && y >= scale.top && y <= scale.bottom) {
				return this;
			} else {
				return null;
			}
		} else if (rate == 270) {
			// At 270 the zone runs from one handle width above the top edge to half a handle below
			// it: with 40, y from top - 40 to top + 20.
			float w = area.right - area.left;
			float h = area.bottom - area.top;
			float c = w / 2;
			RectF scale = new RectF(area.left + c - scaleImageWidth / 2, area.top - scaleImageWidth / 2, area.right - c + scaleImageWidth / 2, area.bottom - h + scaleImageWidth);
			if (x >= scale.left && x <= scale.right && y >= scale.top && y <= scale.bottom) {
				return this;
			} else {
				return null;
			}
		} else if (rate == 180) {
			// At 180 the zone reaches a full handle width left of the left edge and half a handle
			// right of it, and one handle width above and below the midpoint: with 40, x from left
			// - 60 to left + 20.
			float w = area.right - area.left;
			float h = area.bottom - area.top;
			float c = h / 2;
			RectF scale = new RectF(area.left - scaleImageWidth, area.top + c - scaleImageWidth, area.right - w + scaleImageWidth, area.bottom - c + scaleImageWidth);
			if (x >= scale.left && x <= scale.right && y >= scale.top && y <= scale.bottom) {
				return this;
			} else {
				return null;
			}
		} else if (rate != 0) {
			if (x < area.left && x <= area.right && y >= area.top && y <= area.bottom) {
				return this;
			} else {
				return null;
			}
		}

		if (x >= area.left && x <= area.right && y >= area.top && y <= area.bottom) {
			return this;
		} else {
			return null;
		}
	}

	/**
	 * The delete zone is a square of side scaleImageWidth centred on the corner where draw()
	 * places the delete icon: top-left at 0, bottom-right at 180, top-right at 90, bottom-left
	 * otherwise.
	 */
	@Override
	public Element isDelete(float x, float y) {
		RectF area;
		if (rate == 0)
			area = new RectF(left - scaleImageWidth / 2, this.top - scaleImageWidth / 2, left + scaleImageWidth / 2, this.top + scaleImageWidth / 2);
		else if (rate == 180) {
			area = new RectF(left + width - scaleImageWidth / 2, this.top + height - scaleImageWidth / 2, left + width + scaleImageWidth / 2, this.top + height + scaleImageWidth / 2);
		} else if (rate == 90) {
			area = new RectF(left + width - scaleImageWidth / 2, this.top - scaleImageWidth / 2, left + width + scaleImageWidth / 2, this.top + scaleImageWidth / 2);
		} else {
			area = new RectF(left - scaleImageWidth / 2, this.top + height - scaleImageWidth / 2, left + scaleImageWidth / 2, this.top + height + scaleImageWidth / 2);
		}
		if (x >= area.left && x <= area.right && y >= area.top && y <= area.bottom) {
			return this;
		} else {
			return null;
		}
	}

	public int fontColor = Color.BLACK;// 字体颜色

	/**
	 * With 0, explicit newlines are dropped and all text is measured and drawn as one line; with
	 * 1, lines break at newlines and at the box width.
	 */
	public int autoBreak = 1;// 0:关闭自动换行，1:开启自动换行
	public int textRowMode = 0;
	/**
	 * tempImg is the unrotated rendering built by initBitmap(); img is its rotated copy, which
	 * draw() paints at its own size.
	 */
	public Bitmap img, tempImg;
	/**
	 * Lines built by getTextReelHeight() and drawn by initBitmap(); the previous length also sets
	 * the top shift at 180 degrees.
	 */
	String[] drawTextList;
}
