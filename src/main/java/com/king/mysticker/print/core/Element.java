/*
 * Base for printable label elements built on BaseElement: it shares four handle icons that are
 * decoded once into static fields, draws a selection outline, and hit-tests the bottom-right zoom
 * handle and top-left delete handle as squares of side scaleImageWidth. Copying is driven by the
 * numeric type field. clone() casts this to the matching subclass and copies most properties into
 * a new instance bound to lb, while cloneElement() builds a default instance that carries only
 * position and a few flags. Subclasses use textalignLeft to lay text out one character at a time,
 * optionally on a black inverse background.
 */
package com.king.mysticker.print.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.king.mysticker.R;
import com.king.mysticker.print.util.MultiLanguageUtils;
import com.king.mysticker.print.util.StringUtils;

public class Element extends BaseElement
{
	// the following are for draw the arrows.
	public static Bitmap puBitmap; // circle for changing the zoom

	public static Bitmap puvBitmap; // bidirectional arrow for changing the
									// height

	public static Bitmap puhBitmap; // bidirectional arrow for changing the
									// width

	public static Bitmap deleteBitmap; // delete icon

	/**
	 * Side length of the square touch areas tested by isscale and isDelete; the constructor
	 * replaces the default 25 with the delete icon's pixel width.
	 */
	public int scaleImageWidth = 25;

	public Element(Context context, Label lb)
	{
		super(context, lb);
		// Decoding runs only while a field is null, so later constructors reuse the bitmaps and
		// the first Context to get here supplies the resources.
		if (puBitmap == null)
		{
			puBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.edit_action_lower_right);
		}
		if (puvBitmap == null)
		{
			puvBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.edit_action_up_and_down);
		}
		if (puhBitmap == null)
		{
			puhBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.edit_action_left_right);
		}
		if (deleteBitmap == null)
		{
			deleteBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.edit_action_delete);
		}
		// Sizes the touch squares from the delete icon so the hit areas match the drawn handles.
		scaleImageWidth = deleteBitmap.getWidth();
	}

	/**
	 * The label is stored in this element's own lb first, so the source element is rebound to it
	 * as well, and clone() then builds the copy against that label.
	 */
	public Element clone(Label label) throws CloneNotSupportedException
	{
		lb = label;
		return clone();
	}

	@Override
	public Element clone() throws CloneNotSupportedException
	{
		super.clone();
		// type picks the subclass: 1 text, 2 one-dimensional barcode, 3 two-dimensional barcode, 4
		// image, 5 table, 6 line, 7 rectangle, 8 logo, 9 time; each cast assumes type matches the
		// runtime class, otherwise a ClassCastException is thrown.
		switch (type)
		{
			case 1:
				TextElement curc = (TextElement) this;
				// Text passes width and height unscaled, and they are set again below together
				// with the serial-number fields read from this.
				TextElement txt = new TextElement(_context, _content, width, height, lb);
				txt.inputMode = inputMode;
				txt.textCellSpace = textCellSpace;
				txt.dataSourceColIndex = dataSourceColIndex;
				txt.dataSourceColName = curc.dataSourceColName;
				txt.textMode = curc.textMode;
				txt.top = curc.top;
				txt.left = curc.left;
				txt.scale = curc.scale; // 缩放倍数
				txt.autoBreak = curc.autoBreak; // 是否自动折行。目前这个可以表示是否可以显示字变大

				txt.textRowMode = curc.textRowMode;
				txt.textRowSpace = curc.textRowSpace;

				// //////////////////////////////字体属性///////////////////////
				txt.familyName = curc.familyName;
				txt.typeface = curc.typeface;
				txt.fontBlod = curc.fontBlod; // 是否加粗
				txt.fontUnderline = curc.fontUnderline; // 是否有下划线
				txt.fontDelete = curc.fontDelete; // 是否有删除线
				txt.fontIndex = curc.fontIndex;
				txt.rate = curc.rate; // 旋转角度
				txt.fontItalic = curc.fontItalic; // 斜体
				// 设置是否打印
				txt.isPrinter = curc.isPrinter;
				txt.ddStep = curc.ddStep;
				txt.isAntiWhite = curc.isAntiWhite;
				txt.width = width;
				txt.height = height;
				txt.serialStep = serialStep;
				txt.serialCount = serialCount;
				txt.serialStartNum = serialStartNum;
				txt.textValue = textValue;
				txt.numberLength = numberLength;

				return txt;
			case 2:
				Barcode1dElement curcode1d = (Barcode1dElement) this;
				// Unlike text, the size is divided by lb.scalingRatio before construction, e.g.
				// width 300 with scalingRatio 1.5 passes 200.
				Barcode1dElement code1d = new Barcode1dElement(_context, _content, width / lb.scalingRatio, height / lb.scalingRatio, 0, lb);
				code1d.scale = curcode1d.scale;
				code1d.top = curcode1d.top;
				code1d.left = curcode1d.left;
				code1d.bformat = curcode1d.bformat;
				code1d.fontDelete = curcode1d.fontDelete;
				code1d.dataSourceColIndex = curcode1d.dataSourceColIndex;
				code1d.inputMode = curcode1d.inputMode;
				code1d.dataSourceColName = curcode1d.dataSourceColName;
				code1d.textPlace = curcode1d.textPlace;
				code1d.fontBlod = curcode1d.fontBlod;
				code1d.dataSourceRowIndex = curcode1d.dataSourceRowIndex;
				code1d.familyName = curcode1d.familyName;
				code1d.barcodeFormat = curcode1d.barcodeFormat;
				code1d.textMode = curcode1d.textMode;
				code1d.ddStep = curcode1d.ddStep;
				// //////////////////////////字体属性///////////////////////
				code1d.fontIndex = curcode1d.fontIndex;
				code1d.fontUnderline = curcode1d.fontUnderline; // 是否有下划线
				code1d.typeface = curcode1d.typeface;
				code1d.rate = curcode1d.rate; // 旋转角度
				code1d.fontItalic = curcode1d.fontItalic; // 斜体
				code1d.isPrinter = curcode1d.isPrinter;
				code1d.textCellSpace=curcode1d.textCellSpace;
				return code1d;
			case 3:
				Barcode2dElement curcode = (Barcode2dElement) this;
				// Also divides the size by lb.scalingRatio and passes left and top, which are
				// assigned again below.
				Barcode2dElement code = new Barcode2dElement(_context, _content, curcode.left, curcode.top, curcode.width / lb.scalingRatio,
						curcode.height / lb.scalingRatio, lb);
				code.scale = curcode.scale;
				code.dataSourceRowIndex = curcode.dataSourceRowIndex;
				code.ddStep = curcode.ddStep;
				code.dataSourceColName = curcode.dataSourceColName; // 打印绑定的字段名字
				code.dataSourceColIndex = curcode.dataSourceColIndex; // 打印内容绑定的Excel列
				code.inputMode = curcode.inputMode;
				code.isPrinter = curcode.isPrinter; // 设置是否打印
				code.rate = curcode.rate;
				code.barcodeType = curcode.barcodeType;
				code.encoding = curcode.encoding; // 编码
				code.left = curcode.left;
				code.top = curcode.top;
				code.errorCorrectionLevel = curcode.errorCorrectionLevel;
				code.datamode = curcode.datamode;
				code.isShowLogo = curcode.isShowLogo;
				return code;

			case 4:
				ImageElement curR = (ImageElement) this;
				// The same bitmap object is handed over, so source and copy share tempBitmap; with
				// a non-null bitmap that constructor runs rate() straight away.
				ImageElement r = new ImageElement(_context, curR.tempBitmap, curR.width, curR.height, curR.imageUrlString, lb);
				r.scale = curR.scale;
				r.isPrinter = curR.isPrinter; // 设置是否打印
				r.tempBitmap = curR.tempBitmap;
				r.left = curR.left;
				r.top = curR.top;
				r.rate = curR.rate;
				r.isblack=curR.isblack;
				return r;
			case 5:
				TableElement curT = (TableElement) this;
				TableElement t = new TableElement(_context, curT.width, curT.height, lb, true);
				t.scale = curT.scale;
				t.rowcount = curT.rowcount;
				t.cellcount = curT.cellcount;
				// addAll and putAll fill the new table's own collections, but the list entries and
				// map values are the same objects as in the source.
				t.rowHeights.addAll(curT.rowHeights);
				t.columWidths.addAll(curT.columWidths);
				t.isPrinter = curT.isPrinter;
				t.left = curT.left;
				t.top = curT.top;
				t.strokeWidth = curT.strokeWidth; // 边框的粗细
				t.rate = curT.rate;

				t.rowmap.putAll(curT.rowmap);
				t.colummap.putAll(curT.colummap);
				t.mergeList.addAll(curT.mergeList);
				t.contentmap.putAll(curT.contentmap);
				t.textsizemap.putAll(curT.textsizemap);
				t.textRowmap.putAll(curT.textRowmap);
				t.textlinemap.putAll(curT.textlinemap);
				t.textModemap.putAll(curT.textModemap);
				t.textBmap.putAll(curT.textBmap);
				t.textImap.putAll(curT.textImap);
				t.textUmap.putAll(curT.textUmap);
				t.textDmap.putAll(curT.textDmap);
				t.textDdStep.putAll(curT.textDdStep);
				t.textInputMode.putAll(curT.textInputMode);
				t.textExcelRowIndex.putAll(curT.textExcelRowIndex);
				t.textExcelColIndex.putAll(curT.textExcelColIndex);
				t.textExcelSourceColName.putAll(curT.textExcelSourceColName);
				return t;
			case 6:
				LineElement curl = (LineElement) this;
				LineElement l = new LineElement(_context, curl.width, curl.height, lb);
				l.scale = curl.scale;
				l.lineSpace = curl.lineSpace;
				l.left = curl.left;
				l.top = curl.top;
				l.rate = curl.rate;
				l.isPrinter = curl.isPrinter; // 设置是否打印
				l.lineType = curl.lineType;
				return l;
			case 7:
				RectElement currect = (RectElement) this;
				RectElement rtc = new RectElement(_context, currect.width, currect.height, lb);
				rtc.scale = currect.scale;
				rtc.lineStrokeWidth = currect.lineStrokeWidth;
				rtc.isPrinter = currect.isPrinter; // 设置是否打印
				rtc.left = currect.left; // 左边距
				rtc.top = currect.top;
				rtc.lineType = currect.lineType;
				rtc.lineStyle = currect.lineStyle;
				rtc.rectRound = currect.rectRound;
				rtc.fillRect = currect.fillRect;
				rtc.numberEdges = currect.numberEdges;
				rtc.rate = this.rate;
				return rtc;
			case 8:
				LogoElement curlogo = (LogoElement) this;
				LogoElement logo = new LogoElement(_context, curlogo.tempBitmap, curlogo.imageUrlString, lb);
				logo.width = curlogo.width;
				logo.height = curlogo.height;
				logo.scale = curlogo.scale;
				logo.left = curlogo.left;
				logo.top = curlogo.top;
				logo.rate = this.rate;
				logo.width = curlogo.width; // 图片的宽
				logo.height = curlogo.height; // 设置宽和高就行了。
				logo.isPrinter = curlogo.isPrinter; // 设置是否打印
				logo.isblack=curlogo.isblack;
				return logo;
			case 9:
				TimeElement curtime = (TimeElement) this;
				TimeElement timetxt = new TimeElement(_context, _content, width, height, curtime.time, lb);
				timetxt.textCellSpace = textCellSpace;
				timetxt.dataSourceColIndex = dataSourceColIndex;
				timetxt.dataSourceColName = curtime.dataSourceColName;
				timetxt.textMode = curtime.textMode;
				timetxt.top = curtime.top;
				timetxt.left = curtime.left;
				timetxt.scale = curtime.scale; // 缩放倍数
				timetxt.autoBreak = curtime.autoBreak; // 是否自动折行。目前这个可以表示是否可以显示字变大

				timetxt.textRowMode = curtime.textRowMode;
				timetxt.textRowSpace = curtime.textRowSpace;

				// //////////////////////////字体属性///////////////////////
				timetxt.familyName = curtime.familyName;
				timetxt.typeface = curtime.typeface;
				timetxt.fontBlod = curtime.fontBlod; // 是否加粗
				timetxt.fontDelete = curtime.fontDelete;
				timetxt.fontIndex = curtime.fontIndex;
				timetxt.fontUnderline = curtime.fontUnderline; // 是否有下划线
				timetxt.rate = this.rate; // 旋转角度
				timetxt.fontItalic = curtime.fontItalic; // 斜体
				timetxt.isPrinter = curtime.isPrinter; // 设置是否打印
				timetxt.ddStep = curtime.ddStep;
				timetxt.date_format = curtime.date_format;
				timetxt.timedeviation = curtime.timedeviation;
				timetxt.datedeviation = curtime.datedeviation;
				timetxt.time_format = curtime.time_format;
				return timetxt;
		}
		// A type with no case returns this element itself, not a copy.
		return this;
	}

	@Override
	public void draw(Canvas canvas)
	{
		// The outline sits 5 pixels outside the bounds on each side, e.g. left 10 and width 100
		// give x from 5 to 115; unselected elements draw nothing here.
		if (isselected)
		{
			Paint paint = new Paint();
			paint.setAntiAlias(false);
			paint.setAlpha(255);
			paint.setColor(Color.parseColor("#01A0EB"));
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(5);

			canvas.drawRect(left - 5, top - 5, left + width + 5, top + height + 5, paint);
		}
	}

	/**
	 * Makes a new element of the same type for lb that keeps the position and only a few flags.
	 * Text and both barcode types get fixed sizes (200x50, 400x200, 200x200) rather than the
	 * source size, and type 9 or any other value returns this.
	 */
	public Element cloneElement(Label lb)
	{
		switch (type)
		{
			case 1:
				TextElement curc = (TextElement) this;
				TextElement txt = new TextElement(_context, _content, 200, 50, lb);
				txt.top = curc.top;
				txt.left = curc.left;
				return txt;
			case 2:
				Barcode1dElement curcode1d = (Barcode1dElement) this;
				Barcode1dElement code1d = new Barcode1dElement(_context, _content, 400, 200, 1, lb);
				code1d.top = curcode1d.top;
				code1d.left = curcode1d.left;
				return code1d;
			case 3:
				Barcode2dElement curcode = (Barcode2dElement) this;
				Barcode2dElement code = new Barcode2dElement(_context, _content, 100, 100, 200, 200, lb);
				code.left = curcode.left;
				code.top = curcode.top;
				return code;

			case 4:
				ImageElement curR = (ImageElement) this;
				ImageElement r = new ImageElement(_context, curR.tempBitmap, curR.width, curR.height, lb);
				r.isPrinter = curR.isPrinter; // 设置是否打印
				r.imageUrlString = curR.imageUrlString;
				r.tempBitmap = curR.tempBitmap;
				r.left = curR.left;
				r.top = curR.top;
				r.rate = curR.rate;
				return r;
			case 5:
				TableElement curT = (TableElement) this;
				TableElement t = new TableElement(_context, curT.width, curT.height, lb, true);
				t.rowcount = curT.rowcount;
				t.isPrinter = curT.isPrinter;
				t.left = curT.left;
				t.top = curT.top;
				t.strokeWidth = curT.strokeWidth; // 边框的粗细
				t.cellcount = curT.cellcount;
				t.rate = curT.rate;
				return t;
			case 6:
				LineElement curl = (LineElement) this;
				LineElement l = new LineElement(_context, curl.width, curl.height, lb);
				l.lineSpace = curl.lineSpace;
				l.left = curl.left;
				l.top = curl.top;
				l.isPrinter = curl.isPrinter; // 设置是否打印
				l.lineType = curl.lineType;
				return l;
			case 7:
				RectElement currect = (RectElement) this;
				RectElement rtc = new RectElement(_context, currect.width, currect.height, lb);
				rtc.isPrinter = currect.isPrinter; // 设置是否打印
				rtc.left = currect.left; // 左边距
				rtc.top = currect.top;
				rtc.rectRound = currect.rectRound;
				rtc.fillRect = currect.fillRect;
				return rtc;
			case 8:
				LogoElement curlogo = (LogoElement) this;
				LogoElement logo = new LogoElement(_context, curlogo.tempBitmap, lb);
				logo.left = curlogo.left;
				logo.top = curlogo.top;
				logo.width = curlogo.width;
				logo.height = curlogo.height;
				logo.isPrinter = curlogo.isPrinter; // 设置是否打印
				logo.imageUrlString = curlogo.imageUrlString;
				return logo;
		}
		return this;
	}

	/**
	 * 判断是否点击了右下角的缩放图标
	 * 
	 * @param curX
	 * @param curY
	 * @return 点中时返回自身，否则返回 null
	 */
	public BaseElement isscale(float curX, float curY)
	{
		// Square centred on the bottom-right corner; scaleImageWidth / 2 is integer division, so
		// with 25, left 100 and width 200, x must lie in 288..312. A hit returns this so the
		// caller can treat the result as the grabbed element.
		if (curX < left + width - scaleImageWidth / 2 || curX > left + width + scaleImageWidth / 2
				|| curY < top + height - scaleImageWidth / 2 || curY > top + height + scaleImageWidth / 2)
		{
			return null;
		}
		return this;
	}

	public BaseElement isDelete(float curX, float curY)
	{
		// Same square test, centred on the top-left corner where the delete icon is drawn.
		if (curX < left - scaleImageWidth / 2 || curX > left + scaleImageWidth / 2 || curY < top - scaleImageWidth / 2
				|| curY > top + scaleImageWidth / 2)
		{
			return null;
		}
		return this;
	}

	protected void textalignLeft(float x, float y, float h, String content, Paint p, Canvas canvas)
	{
		textalignLeft(x, y, h, content, p, canvas, false);
	}

	protected void textalignLeft(float x, float y, float h, String content, Paint p, Canvas canvas, boolean b)
	{
		char[] arrTmp = content.toCharArray();
		float temp;
		// The box is measured in unscaled units, width and height divided by compressionRatio, and
		// swapped at 90 or 270 degrees so the inverse background covers the turned box.
		float w = this.width / compressionRatio;
		float h2 = this.height / compressionRatio;
		if (this.rate == 90 || this.rate == 270)
		{
			w = this.height / compressionRatio;
			h2 = this.width / compressionRatio;
		}
		// Inverse mode fills the box black and switches the paint to white; otherwise the paint is
		// reset to black, so the caller's paint colour is replaced in both cases.
		if (b == true)
		{// 需要反白
			p.setColor(Color.WHITE);
			Paint ppp = new Paint();
			ppp.setColor(Color.BLACK);
			ppp.setStyle(Paint.Style.FILL);
			canvas.drawRect(x, y, x + w, y + h2, ppp);
		}
		else
		{
			p.setColor(Color.BLACK);
		}
		// In right-to-left locales, or for Khmer text, text elements draw the whole string in one
		// call so the script's glyph shaping is kept; other types still fall through to
		// per-character drawing.
		if (MultiLanguageUtils.isRTL(_context) || StringUtils.textContainsKhmer(content))
		{
			// 文本元素整体绘制，不逐字排列
			if (type == 1)
			{
				// The baseline sits four fifths of h below y, e.g. h 50 puts it at y + 40, the
				// same as in the loop below.
				canvas.drawText(content, x, y + h - h / 5.0f, p);
				return;
			}
		}
		for (char c : arrTmp)
		{
			String content1 = String.valueOf(c);
			temp = getContentWhidth(p, content1);
			canvas.drawText(content1, x, y + h - (h / 5.0f), p);
			// Each character advances by its measured width plus textCellSpace * 8 * lb.scale,
			// e.g. spacing 1 at scale 2 adds 16 pixels between glyphs.
			x += (temp + textCellSpace * 8.0f * lb.scale);
		}
	}
}
