/*
 * Base class for the elements placed on a label: it holds the shared position, size, rotation,
 * font and print options, and it supplies the text-drawing helpers. zoomOtherSelected takes a size
 * change from the element being dragged and applies it to every other selected element of the
 * owning label. It chooses how to resize each one by its subtype, then calls init() on it. The
 * alignment helpers fit text into the element's box. They swap width and height when rate is 90 or
 * 270 and divide by compressionRatio. The EAN-13, EAN-8 and UPC-A helpers blank the bars behind
 * the printed digits and spread the digits across the symbol. Character widths come from
 * getContentWhidth so that the measured text matches the drawn text.
 */
package com.king.mysticker.print.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;

import com.king.mysticker.print.util.AppUtil;
import com.king.mysticker.print.util.Global;
import com.king.mysticker.print.util.MultiLanguageUtils;
import com.king.mysticker.print.util.StringUtils;

import java.util.UUID;

public abstract class BaseElement extends Property implements Cloneable {
	private static final String TAG = "BaseElement";

	/**
	 * A new random id is created for each instance when it is constructed, so clones made with
	 * Cloneable keep their source's id unless it is replaced.
	 */
	public String entityId = UUID.randomUUID().toString();/*部件的id  用于识别部件*/
	public float compressionRatio = 1;/*压缩比例*/
	public int inputMode = 0;/** 输入模式 */
	public int ddStep = 0;/** 微调 */
	public int fontBlod = 0;/** 是否加粗 */


	public int fontItalic = 0; /** 是否斜体 */
	public int fontUnderline = 0;/** 是否下划线 */
	public int fontDelete = 0;/** 是否删除线 */
	public int fontIndex = 7;/** 选中文字(可编辑)的大小 */
	/**
	 * Evaluated once at construction from the default fontIndex of 7 in Global.fontSize, times 8.
	 * Changing fontIndex later does not update this value.
	 */
	public float fontSize = Global.fontSize[fontIndex] * 8;/*选中文字的大小*/
    /**
     * Added after each character in the drawing loops as textCellSpace*8*lb.scale, so a value of 1
     * at scale 1 adds 8 pixels.
     */
    public float textCellSpace = 0;/** 字间距*/
    public String timedeviation = "0";/** 时间偏移 */
	public String datedeviation = "0";/** 日期偏移 */

	/**
	 * Local scale factor. The drawing helpers use lb.scale instead.
	 */
	public float scale = 1;

	public int type = -1;
	public String Title = "";
	/**
	 * In zoomOtherSelected, 0 resizes the width of tables and plain elements; any other value
	 * resizes their height.
	 */
	public int zoomdirect = 0;
	public boolean ismoving = false;
	public boolean isselected = false;
	public boolean isLastSelected = false;
	public boolean isclicked = false;
	public boolean iszoom = false;

	public String _content= "";
	public float left;
	public float top;
	public float width = 10;
	public float height = 10;

	public Label lb;
	public Context _context;
	public boolean backselected = false;
	public Typeface typeface;
	/**
	 * Rotation in degrees. The helpers test for 0, 90, 180 and 270, and 90 or 270 swaps width and
	 * height for layout.
	 */
	public int rate = 0;
	public boolean isNew = false; /** 是否新添加 */
	public int isLock = 0; /** 是否锁定 */
	public int rfidisLock = 0; /** rfid是否锁定 */
	public int isPrinter = 1; //是否打印

	public boolean isAntiWhite = false; //是否反白
	public int textMode = 0; //文本模式
	public float textRowSpace = 0;/** 行间距*/
	public int orientation = 0;
	public int bformat = 3;
	public int textPlace = 2;//文本打印到条码的位置
	public boolean isShowLogo = false; //文本打印Logo

	public int isblack = 0;  //灰度化选项
	public int grayYZ = 127; //灰度参数
	public String imageUrlString = ""; // 图像文件的路径

	/** 日期格式 */
	public int date_format = 7;
	/** 时间格式 */
	public int time_format = 2;
	public Bitmap tempBitmap; /** 临时位图 */

	/** 是否是阿拉伯语 */
	public boolean isArab = false;
    public String familyName = "";
    /**
     * With a null context or label the constructor returns at once, leaving _context and lb null,
     * familyName empty and isArab false. Helpers that read lb.scale then need lb set in some other
     * way before they run.
     */
    public BaseElement(Context context, Label lb) {
		if(context == null || lb == null) {
			return;
		}
		this._context = context;
		this.lb = lb;
		this.familyName = AppUtil.fontName;
		Log.d(TAG,"this.familyName = " + familyName);

		// Cached once here. getContentWhidth and textalignRight read this flag, while textalignPP
		// and textalignCenter call isRTL again on each draw.
		isArab = MultiLanguageUtils.isRTL(context);
	}

	/**
	 * Empty here; zoomOtherSelected calls it on each selected element after changing that
	 * element's size.
	 */
	public void init() {

	}
	
	public void selecting() {
		
	}

	/**
	 *
	 * @param isSingle 是否取单个的元素处理
	 */
	public void selecting(boolean isSingle) {
	}
	public void selecting(float w, float h) {
		
	}
	public void rate(int r) {
		
	}
	public void zoom(float x, float y, float h2, float w2) {
		
	}

	/**
	 * Acts only when lb.isMunSelect is 1, and then on every element of lb.Elements whose
	 * isselected is true. w and h are the drag deltas. Table parts are floored at a = 8*lb.scale
	 * and other elements at 50.
	 */
	public void zoomOtherSelected(float w, float h){
		float a = (8) * lb.scale;
		if(lb.isMunSelect == 1){
			BaseElement element = null;
			for(int i = 0; i < lb.Elements.size() ; i++){
				element = lb.Elements.get(i);
				if(element.isselected ){
				    // Copies this element's zoom direction so the table branch resizes along the
				    // same axis as the dragged element.
				    element.zoomdirect = zoomdirect;
				    if (element instanceof TableElement) {
                        if((zoomdirect==0)){
                            TableElement tableElement = (TableElement) element;
                            float oldWidth = tableElement.width;
                            tableElement.width = tableElement.width + w;
                            // The table cannot be narrower than one minimum cell per column. For
                            // example, with scale 1 and 3 cells, a 200-wide table dragged by -190
                            // becomes 10 and is clamped to 24.
                            if (tableElement.width <= (tableElement.cellcount) * a) {
                                tableElement.width = (tableElement.cellcount) * a;
                            }
                            for (int k = 0; k < tableElement.columWidths.size(); k++) {
                                // Each column keeps its share of the old width. A 100 column in a
                                // 200 table becomes 0.5*24 = 12, then is raised to the floor of 8
                                // if it falls below. Each column is floored separately.
                                float widthScale = tableElement.columWidths.get(k) / oldWidth;
                                Float widthFloat = widthScale * tableElement.width;
                                if (widthFloat < a) {
                                    widthFloat = a;
                                }
                                tableElement.columWidths.set(k, widthFloat);
                                //更新ui
                                if (tableElement.mZoomWChangedListener != null) {
                                    // Reports each new column width so listeners can update the
                                    // UI.
                                    tableElement.mZoomWChangedListener.zoomColumW(k, widthFloat);
                                }
                            }
                        }else{
                            TableElement tableElement = (TableElement) element;
                            float oldHeight = tableElement.height;
                            tableElement.height = tableElement.height + h;
                            // The height floor is one minimum cell per row, and the rows are then
                            // rescaled in proportion the same way as the columns.
                            if (tableElement.height <= tableElement.rowcount * a) {
                                tableElement.height = tableElement.rowcount * a;
                            }

                            for (int k = 0; k < tableElement.rowHeights.size(); k++) {
                                float heightScale = tableElement.rowHeights.get(k) / oldHeight;
                                Float heightFloat = heightScale * tableElement.height;
                                if (heightFloat < a) {
                                    heightFloat = a;
                                }
                                tableElement.rowHeights.set(k, heightFloat);

                                //更新ui
                                if (tableElement.mZoomHChangedListener != null) {
                                    tableElement.mZoomHChangedListener.zoomRowH(k,heightFloat);
                                }
                            }
                        }
					}else
					if(element instanceof TextElement){
						TextElement a1 = (TextElement)element;
						int rot = a1.rate ;
						// The drag delta is mapped onto the edge that faces the drag for the
						// text's rotation. Rotations other than 0, 90, 180 and 270 leave the size
						// unchanged.
						if(rot==0){
							a1.width = a1.width +  w ;
							if(a1.width <= 50*1){
								a1.width = 50*1;
							}
						}else if(rot ==90){
							a1.height = a1.height +  h ;
							if(a1.height <= 50*1){
								a1.height = 50*1;
							}
						}else if(rot==180){
							// At 180 the width shrinks by w while left moves by w, so the right
							// edge stays put unless the 50 floor applies.
							a1.width = a1.width -  w ;
							a1.left = a1.left +  w ;
							if(a1.width <= 50*1){
								a1.width = 50*1;
							}
						}else if(rot==270){
							a1.height = a1.height -  h ;
							a1.top = a1.top +  h ;
							if(a1.height <= 50*1){
								a1.height = 50*1;
							}
						}
						// Rotation is reapplied, then the text bitmap is rebuilt to the new size.
						a1.rate(rate);
						a1.initBitmap();

					}else if (element instanceof Barcode2dElement) {
						Barcode2dElement a1 = (Barcode2dElement)element;
						int rot = a1.rate ;  /** 保持比列不变*/
							// Both sides grow by the horizontal delta w, so a square 2D code stays
							// square.
							a1.width = a1.width +  w ;
							a1.height = a1.height +  w ;
							if(a1.width <= 50*1){
								a1.width = 50*1;
							}
							if(a1.height <= 50*1){
								a1.height = 50*1;
							}
					} else {
						if (zoomdirect == 0) {
							element.width = element.width + w;
							if(element.width <= 50*1){
								element.width = 50*1;
							}
						} else {
							element.height = element.height + h;
							if(element.height <= 50*1){
								element.height = 50*1;
							}
						}
					}
					element.init();
				}
			}
		}
	}
	public void setFontSize() {
	}
	
	public void draw(Canvas canvas, boolean isZoom) {
		
	}
	public void draw(Canvas canvas) {
		
	}

	/**
	 * 文本正方向靠左打印文字
	 */
	protected void textalignPP(float x, float y, float a, String text, Paint textPaint, Canvas canvas, float lineWidth){
		// Same as the full overload with inverted false.
		textalignPP(x, y, a, text, textPaint, canvas,lineWidth, false);
	}

	/**
	 * 文本正方向靠左打印文字
	 */
	protected void textalignPP(float x, float y, float a, String text, Paint textPaint, Canvas canvas, float lineWidth, boolean inverted){
		// Text of one character or less skips the box fill and the color change, so it is drawn in
		// whatever color the paint already has.
		char[] buffer = text.toCharArray();
		if (buffer.length > 1) {
			float w = width / compressionRatio;
			float h = height / compressionRatio;
			// For vertical rotations the layout box is the element turned on its side.
			if (rate == 90 || rate == 270) {
				w = height / compressionRatio;
				h = width / compressionRatio;
			}

			// Inverted output fills the whole box in black and switches the caller's paint to
			// white. The paint stays changed after the call.
			if (inverted) {
				textPaint.setColor(Color.WHITE);
				Paint paint = new Paint();
				paint.setColor(Color.BLACK);
				paint.setStyle(Paint.Style.FILL);
				canvas.drawRect(x, y, x +  w, y + h,paint);
			} else {
				textPaint.setColor(Color.BLACK);
			}

			// RTL and Khmer text of type 1 is drawn as one string, because drawing it one
			// character at a time would break the shaping between characters. Character spacing
			// and lineWidth are not applied in that case.
			if ((MultiLanguageUtils.isRTL(_context) || StringUtils.textContainsKhmer(text)) && type == 1) {
				// The baseline sits 4/5 of a below y; for example, a = 50 puts it at y + 40.
				canvas.drawText(text, x, y + a -  a / 5 , textPaint);
			} else {
				for (char ch : buffer) {
					String textStr = String.valueOf(ch);
					float advance = getContentWhidth(textPaint, textStr);
					canvas.drawText(textStr, x, y + a -  a / 5 , textPaint);
					// Each step adds the character's measured width, the scaled character spacing,
					// and the caller's extra lineWidth.
					x += advance + textCellSpace*8*lb.scale + lineWidth;
				}
			}
		}else {
			canvas.drawText(text, x, y + a -  a / 5, textPaint);
		}
	}
	/**
	 * 文本正方向靠右打印文字
	 */
	protected void textalignRight(float x, float y, float a, String text, Paint textPaint, Canvas canvas){
		textalignRight( x,  y,  a,  text,  textPaint,  canvas, false);


	}
	/**
	 * 文本正方向靠右打印文字
	 */
	protected void textalignRight(float x, float y, float a, String text, Paint textPaint, Canvas canvas, boolean inverted){
		char[] buffer = text.toCharArray();
		// Total width without spacing. It matches the per-character sum used by the loop below,
		// except for Arabic and Khmer.
		float w = getContentWhidth(textPaint, text);
		float w1 = width / compressionRatio;
		float h1 = height / compressionRatio;
		if (rate == 90 || rate == 270) {
			w1 = height / compressionRatio;
			h1 = width / compressionRatio;
		}
		if (inverted) {
			textPaint.setColor(Color.WHITE);
			Paint paint = new Paint();
			paint.setColor(Color.BLACK);
			paint.setStyle(Paint.Style.FILL);
			canvas.drawRect(x, y, x +  w1, y + h1,paint);
		} else {
			textPaint.setColor(Color.BLACK);
		}

		// Right-aligns by moving the start point by all the slack. With a box of 200, text of 120,
		// textCellSpace 1, scale 1 and 5 characters, the slack is 200 - 120 - 32 = 48.
		float x1 =  x + (w1 - w -textCellSpace*8*lb.scale*(buffer.length-1));
        // Uses the cached isArab flag, not a fresh RTL check.
        if ((isArab || StringUtils.textContainsKhmer(text)) && type == 1) {
			canvas.drawText(text, x1, y + a -  a / 5 , textPaint);
		} else
		for (char ch : buffer) {
			String textStr = String.valueOf(ch);
			float advance = getContentWhidth(textPaint, textStr);
			canvas.drawText(textStr, x1, y + a -  a / 5 , textPaint);
			x1 += advance + textCellSpace*8*lb.scale;
		}

	}
	/**
	 * 文本正方向居中打印文字
	 */
	protected void textalignCenter(float x, float y, float a, String text, Paint textPaint, Canvas canvas){
		// Same as the full overload with inverted false.
		textalignCenter( x,  y,  a,  text,  textPaint,  canvas, false);
	}

	/**
	 * 文本正方向居中打印文字
	 */
	protected void textalignCenter(float x, float y, float a, String text, Paint textPaint, Canvas canvas, boolean inverted){
		float w = width / compressionRatio;
		float h = height / compressionRatio;
		if (rate == 90 || rate == 270) {
			w = height / compressionRatio;
			h = width / compressionRatio;
		}

		if (inverted) {
			textPaint.setColor(Color.WHITE);
			Paint paint = new Paint();
			paint.setColor(Color.BLACK);
			paint.setStyle(Paint.Style.FILL);
			canvas.drawRect(x, y, x +  w, y + h,paint);
		} else {
			textPaint.setColor(Color.BLACK);
		}

		char[] buffer = text.toCharArray();
		int length = buffer.length;

		// Half of the slack left after the text and its spacing. With the same numbers as the
		// right-aligned case, x1 = x + 48/2 = x + 24.
		float x1 =  x + (w - getContentWhidth(textPaint, text) - textCellSpace*8*lb.scale*(length - 1))/2;
		if ((MultiLanguageUtils.isRTL(_context) || StringUtils.textContainsKhmer(text)) && type == 1) {
			canvas.drawText(text, x1, y + a -  a / 5 , textPaint);
		} else {
			for (char ch : buffer) {
				String textStr = String.valueOf(ch);
				float advance = getContentWhidth(textPaint, textStr);
				canvas.drawText(textStr, x1, y + a -  a / 5 , textPaint);
				x1 += advance + textCellSpace*8*lb.scale;
			}
		}

	}
	/**
	 * Needs at least 13 characters in text. The first digit goes at x, and the next six and the
	 * last six are spread between white bands drawn over the bars.
	 */
	protected void textalignEan_13Center(float x, float y, float a,
			String text, Paint textPaint, Canvas canvas) {

		char[] buffer = text.toCharArray();

		// The width of "5" stands in for every digit's width.
		float textOneLen = getContentWhidth(textPaint, "5");

		float w;
		if (this.rate == 90 || this.rate == 270) {
			w = height;
		} else {
			w = width;
		}
		w = w / compressionRatio;

		// Example: w = 300 and a digit width of 10 give fullLen 310, middle 155, leftStart x+20,
		// leftEnd 149, rightStart 161.2 and rightEnd about 289.7.
		float fullLen = w + textOneLen;
		float middle = fullLen / 2;
		float leftStart = x + textOneLen + w / 30;
		float digitsLen = 6 * textOneLen;
		float rightEnd = w - fullLen / 30;
		float rightStart = middle + fullLen / 50;
		float leftEnd = middle - w / 50;

		/*
		 * 白色线条左边部位
		 */
		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		// Blanks a band of height a centered on y so that the digits are readable over the bars.
		canvas.drawRect(leftStart, y + a / 2, leftEnd, y - a / 2, paint);
		/*
		 * 白色线条右边部位
		 */
		canvas.drawRect(rightStart, y + a / 2, rightEnd, y - a / 2, paint);

		/*
		 * ean_13 的条码数据绘制：第一位单独绘制在最左边，其余分为前边6位和后边6位两段
		 */
		float textY = a / 5 + y;
		canvas.drawText(String.valueOf(buffer[0]), x, textY, textPaint);
		// Six digits have five gaps between them. With x = 0 in the example, (149 - 20 - 60)/5 =
		// 13.8.
		float gap = (leftEnd - leftStart - digitsLen) / 5;
		for (int i = 1; i < 7; i++) {
			canvas.drawText(String.valueOf(buffer[i]), leftStart, textY, textPaint);
			leftStart += textOneLen + gap;
		}
		gap = (rightEnd - rightStart - digitsLen) / 5;
		for (int i = 7; i < 13; i++) {
			canvas.drawText(String.valueOf(buffer[i]), rightStart, textY, textPaint);
			rightStart += textOneLen + gap;
		}

	}

	/**
	 * Same layout as textalignEan_13Center, but the bands and digits are placed from a alone,
	 * below the bars, and y is not used.
	 */
	protected void textalignEan_13CenterXia(float x, float y, float a,
                                        String text, Paint textPaint, Canvas canvas) {

		char[] buffer = text.toCharArray();

		float textOneLen = getContentWhidth(textPaint, "5");


		float w = width / compressionRatio;
		if (this.rate == 90 || this.rate == 270) {
			w = height / compressionRatio;
		}

		float fullLen = w + textOneLen;
		float middle = fullLen / 2;
		float leftStart = x + textOneLen + w / 30;
		float digitsLen = 6 * textOneLen;
		float rightEnd = w - fullLen / 30;
		float rightStart = middle + fullLen / 50;
		float leftEnd = middle - w / 50;

		/*
		 * 白色线条左边部位
		 */
		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		// The band spans a/2 to 3a/2, and the digits' baseline at 6a/5 falls inside it.
		canvas.drawRect(leftStart, a / 2, leftEnd, 3 * a / 2, paint);
		/*
		 * 白色线条右边部位
		 */
		canvas.drawRect(rightStart, a / 2, rightEnd, 3 * a / 2, paint);

		// 文字绘制在条码下方
		float textY = a + a / 5;
		canvas.drawText(String.valueOf(buffer[0]), x, textY, textPaint);
		float gap = (leftEnd - leftStart - digitsLen) / 5;
		for (int i = 1; i < 7; i++) {
			canvas.drawText(String.valueOf(buffer[i]), leftStart, textY, textPaint);
			leftStart += textOneLen + gap;
		}
		gap = (rightEnd - rightStart - digitsLen) / 5;
		for (int i = 7; i < 13; i++) {
			canvas.drawText(String.valueOf(buffer[i]), rightStart, textY, textPaint);
			rightStart += textOneLen + gap;
		}

	}


	/**
	 * Needs at least 8 characters, drawn as two groups of four with no separate leading digit.
	 */
	protected void textalignEan_8Center(float x, float y, float a, String text,
                                        Paint textPaint, Canvas canvas) {

		char[] buffer = text.toCharArray();

		float textOneLen = getContentWhidth(textPaint, "5");

		float w;
		if (this.rate == 90 || this.rate == 270) {
			w = height;
		} else {
			w = width;
		}
		w = w / compressionRatio;

		// Example: w = 240 gives margins of 12, a half-gap of 8 around the middle at 120, and
		// spans 12-112 and 128-228.
		float startLeft = w / 20;
		float leftStart = x + startLeft;
		float lineWidth = w / 30;
		float middle = w / 2;
		float leftEnd = middle - lineWidth;
		float digitsLen = 4 * textOneLen;
		float rightStart = middle + lineWidth;
		float rightEnd = w - startLeft;

		/*
		 * 白色线条左边部位
		 */
		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		canvas.drawRect(leftStart, y + a / 2, leftEnd, y - a / 2, paint);
		/*
		 * 白色线条右边部位
		 */
		canvas.drawRect(rightStart, y + a / 2, rightEnd, y - a / 2, paint);

		/*
		 * ean_8 的条码数据绘制，分为2段:前边4位和后边4位
		 */
		float gap = (leftEnd - leftStart - digitsLen) / 3;
		for (int i = 0; i < 4; i++) {
			canvas.drawText(String.valueOf(buffer[i]), leftStart, a / 5 + y, textPaint);
			leftStart += textOneLen + gap;
		}
		gap = (rightEnd - rightStart - digitsLen) / 3;
		for (int i = 4; i < 8; i++) {
			canvas.drawText(String.valueOf(buffer[i]), rightStart, a / 5 + y, textPaint);
			rightStart += textOneLen + gap;
		}

	}

	/**
	 * Same layout as textalignEan_8Center, placed below the bars from a alone, so y is not used.
	 */
	protected void textalignEan_8CenterXia(float x, float y, float a,
                                       String text, Paint textPaint, Canvas canvas) {

		char[] buffer = text.toCharArray();

		float textOneLen = getContentWhidth(textPaint, "5");

		float w;
		if (this.rate == 90 || this.rate == 270) {
			w = height;
		} else {
			w = width;
		}

		// Here w is taken directly from width or height.
		float middle = w / 2;
		float lineWidth = w / 30;
		float leftEnd = middle - lineWidth;
		float startLeft = w / 20;
		float leftStart = x + startLeft;
		float digitsLen = 4 * textOneLen;
		float rightEnd = w - startLeft;
		float rightStart = middle + lineWidth;

		/*
		 * 白色线条左边部位
		 */
		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		canvas.drawRect(leftStart, a / 2, leftEnd, a * 3 / 2, paint);
		/*
		 * 白色线条右边部位
		 */
		canvas.drawRect(rightStart, a / 2, rightEnd, a * 3 / 2, paint);

		// 文字绘制在条码下方
		float gap = (leftEnd - leftStart - digitsLen) / 3;
		for (int i = 0; i < 4; i++) {
			canvas.drawText(String.valueOf(buffer[i]), leftStart, a + a / 5, textPaint);
			leftStart += textOneLen + gap;
		}
		gap = (rightEnd - rightStart - digitsLen) / 3;
		for (int i = 4; i < 8; i++) {
			canvas.drawText(String.valueOf(buffer[i]), rightStart, a + a / 5, textPaint);
			rightStart += textOneLen + gap;
		}

	}

	/**
	 * Needs at least 12 characters: the first and last are drawn outside the bars, and digits 1-5
	 * and 6-10 are spread over the two white bands, which have four gaps each.
	 */
	protected void textalignUpc_ACenterXia(float x, float y, float a,
                                       String text, Paint textPaint, Canvas canvas) {
		char[] buffer = text.toCharArray();

		float textOneLen = getContentWhidth(textPaint, "5");

		float w;
		if (this.rate == 90 || this.rate == 270) {
			w = height ;
		} else {
			w = width;
		}
		w = w / compressionRatio;

		float leftStart = x + textOneLen + w / 30;
		float lineWidth = w / 50;
		float middle = w / 2;
		float leftEnd = middle - lineWidth;
		// Each band holds five digits.
		float digitsLen = textOneLen * 5;
		float rightStart = middle + lineWidth;
		// The right band ends short of the space kept for the trailing digit at x + w -
		// textOneLen.
		float leftAndRight = w - textOneLen;
		float rightEnd = leftAndRight - leftAndRight / 30;

		/*
		 * 白色线条左边部位
		 */
		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		canvas.drawRect(leftStart, a / 2, leftEnd, 3 * a / 2, paint);
		/*
		 * 白色线条右边部位
		 */
		canvas.drawRect(rightStart, a / 2, rightEnd, 3 * a / 2, paint);

		/*
		 * upc_a 的条码数据绘制，4段:第一位、前部5位和后边5位及最后1位
		 */
		float edgeY = a + a / 2;
		String unChar = String.valueOf(buffer[0]);
		canvas.drawText(unChar, x, edgeY, textPaint);

		float gap = (leftEnd - leftStart - digitsLen) / 4;
		for (int i = 1; i < 6; i++) {
			canvas.drawText(String.valueOf(buffer[i]), leftStart, a + a / 5, textPaint);
			leftStart += textOneLen + gap;
		}
		gap = (rightEnd - rightStart - digitsLen) / 4;
		for (int i = 6; i < 11; i++) {
			canvas.drawText(String.valueOf(buffer[i]), rightStart, a + a / 5, textPaint);
			rightStart += textOneLen + gap;
		}

		unChar = String.valueOf(buffer[11]);
		canvas.drawText(unChar, x + w - textOneLen, edgeY, textPaint);
	}


	/**
	 * Same as textalignUpc_ACenterXia, but positioned around y, as in textalignEan_13Center.
	 */
	protected void textalignUpc_ACenter(float x, float y, float a, String text,
                                        Paint textPaint, Canvas canvas) {
		char[] buffer = text.toCharArray();

		float textOneLen = getContentWhidth(textPaint, "5");

		float w;
		if (this.rate == 90 || this.rate == 270) {
			w = height ;
		} else {
			w = width;
		}
		w = w / compressionRatio;

		float leftStart = w / 30 + (x + textOneLen);
		float middle = w / 2;
		float lineWidth = w / 50;
		float leftEnd = middle - lineWidth;
		float digitsLen = textOneLen * 5;
		float rightStart = middle + lineWidth;
		float leftAndRight = w - textOneLen;
		float rightEnd = leftAndRight - leftAndRight / 30;

		/*
		 * 白色线条左边部位
		 */
		Paint paint = new Paint();
		paint.setColor(Color.WHITE);
		canvas.drawRect(leftStart, y + a / 2, leftEnd, y - a / 2, paint);
		/*
		 * 白色线条右边部位
		 */
		canvas.drawRect(rightStart, y + a / 2, rightEnd, y - a / 2, paint);

		/*
		 * upc_a 的条码数据绘制，4段:第一位、前部5位和后边5位及最后1位
		 */
		float edgeY = y - a / 30;
		String unChar = String.valueOf(buffer[0]);
		canvas.drawText(unChar, x, edgeY, textPaint);

		float gap = (leftEnd - leftStart - digitsLen) / 4;
		for (int i = 1; i < 6; i++) {
			canvas.drawText(String.valueOf(buffer[i]), leftStart, y + a / 5, textPaint);
			leftStart += textOneLen + gap;
		}
		gap = (rightEnd - rightStart - digitsLen) / 4;
		for (int i = 6; i < 11; i++) {
			canvas.drawText(String.valueOf(buffer[i]), rightStart, y + a / 5, textPaint);
			rightStart += textOneLen + gap;
		}

		unChar = String.valueOf(buffer[11]);
		canvas.drawText(unChar, x + w - textOneLen, edgeY, textPaint);
	}

	/**
	 * Returns 0 for a null paint or for null or empty text. Arabic and Khmer are measured as a
	 * whole string. Other text is the sum of its single-character widths, which matches the
	 * drawing loops that place one character at a time.
	 */
	public float getContentWhidth(Paint p, String text) {
		float totalCount = 0;
		if(p == null || TextUtils.isEmpty(text)) {
			return 0;
		}
		if (isArab || StringUtils.textContainsKhmer(text)){
			totalCount = p.measureText(text);
		} else {
			char[] buffer = text.toCharArray();
			for (char ch : buffer) {
				String textStr = String.valueOf(ch);
				float advance = p.measureText(textStr);
				totalCount += advance;
			}
		}
		return totalCount;
	}
}
