/*
 * Renders a one-dimensional barcode element on a label and lets the user move, resize and rotate
 * it. init maps bformat to a ZXing format and normalises the content through changecontent, which
 * pads, truncates, adds check digits or swaps in sample content. It then asks B1d for a raw
 * barcode bitmap and stretches it into tempImg, leaving a band for the readable text above or
 * below, and draws that text. rate turns tempImg into the rotated img that draw paints inside the
 * left/top/width/height box. isscale hit-tests the resize handles to set zoomdirect, zoom grows
 * the box and re-runs init, and checkForResult validates content without changing it.
 */
package com.king.mysticker.print.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.king.core.R;
import com.king.core.utils.ToastUtils;
import com.king.core.view.util.ArrayUtls;
import com.king.mysticker.print.util.B1d;
import com.king.mysticker.print.util.FormatUtil;
import com.king.mysticker.print.util.Global;

/**
 * Most layout state (width, height, left, top, rate, textPlace, textMode, bformat) is inherited
 * and shared with Element; init must run again after any of it changes, because img is only
 * rebuilt there.
 */
public class Barcode1dElement extends Element {

	/**
	 * Set in init from bformat; if bformat is outside 0 to 7 no case assigns it and the previous
	 * value is used.
	 */
	public BarcodeFormat barcodeFormat;

	public Bitmap img;//条码图像
	/**
	 * Holds the unrotated composition of bars and text; rate always builds img from it, so it must
	 * exist before rate is called.
	 */
	public Bitmap tempImg;//条码图像临时存放区

	public Barcode1dElement(Context context, String content, float width, float height, int type, Label lb) {
		super(context, lb);
		// The element type is forced to 2 whatever the argument is; the argument only selects
		// bformat 2 (CODE_39) when it equals 2, otherwise bformat keeps its inherited value.
		this.type = 2;

		if(type == 2){
			this.bformat = 2;
		}
		this.Title = "一维码属性";
		this._content = content;
		// Incoming sizes are multiplied by the label's scalingRatio, so width and height are kept
		// in label display units from here on.
		this.width = width * lb.scalingRatio;
		this.height = height * lb.scalingRatio;
		// The font index is picked from the label's size rather than the barcode's, using a style
		// factor of 2.
		fontIndex = this.getFontIndex(2, lb.Width, lb.Height);
		this.textMode = 1;
	}

	@Override
	public void setFontSize() {
		// Math.abs makes the index non-negative before the lookup, so the value returned by
		// getFontIndex is used by magnitude; dividing by compressionRatio matches the reduced
		// bitmap size used in init.
		fontSize = 8f*Global.fontSize[Math.abs(fontIndex)]*lb.scale/compressionRatio;
	}
	/**
	 * Targets a text size of 30 percent of the smaller side, e.g. w 400 and h 200 give t 200 and
	 * fs 60, then searches the size table multiplied by bstyle for fs and returns the index
	 * ArrayUtls.find reports.
	 */
	int getFontIndex(int bstyle, float w,	float h) {
		float t=w>h?h:w; 
		float fs=t*0.3f;
		float[] array=new float[Global.fontSize.length];
		for(int i=0;i<array.length;i++){
			array[i]=bstyle*Global.fontSize[i];
		}
		int index=ArrayUtls.find(array, 0, array.length-1, fs);
	    return index; 
	}
	
	
    @Override
	public void init() {
		super.init();

		setFontSize();

		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setAntiAlias(false);
		paint.setAlpha(255);
		paint.setTypeface(this.typeface);
		paint.setTextSize(fontSize);
		paint.setColor(Color.BLACK);
		paint.setFakeBoldText(fontBlod == 0 ? false : true);
		paint.setTextSkewX(fontItalic == 0 ? 0 : -0.25f);
		paint.setUnderlineText((fontUnderline == 0 ? false : true));
		paint.setStrikeThruText((fontDelete == 0 ? false : true));
		FontMetrics fm = paint.getFontMetrics();
		// Height of the text band, taken from the full font extent so descenders and underline
		// fit.
		float contentheighttemp = (fm.bottom - fm.top);
		// Width of one digit, used as the side margin that EAN-13 and UPC-A leave for their
		// outside digits.
		float contentWhidth = getContentWhidth(paint, "5");
		// textPlace 0 means no readable text, so the band collapses and the bars may fill the
		// whole height.
		if (this.textPlace == 0)
		{
			contentheighttemp = 0;
		}

		if(!TextUtils.isEmpty(_content))
		{
			String codeString = this._content;
			
			// bformat 0 and 3 both give CODE_128; each case passes its own changecontent code, so
			// content rules follow that code rather than bformat.
			switch (bformat) {
			case 0:
				barcodeFormat = BarcodeFormat.CODE_128;
				codeString = changecontent(3, this._content);
				break;
			case 1:
				barcodeFormat = BarcodeFormat.ITF;
				codeString = changecontent(1, this._content);
				break;
			case 2:
				barcodeFormat = BarcodeFormat.CODE_39;
				codeString = changecontent(2, this._content);
				break;
			case 3:
				barcodeFormat = BarcodeFormat.CODE_128;
				codeString = changecontent(3, this._content);
				break;
			case 4:
				barcodeFormat = BarcodeFormat.CODABAR;
				codeString = changecontent(4, this._content);
				break;
			case 5:
				barcodeFormat = BarcodeFormat.EAN_8;
				codeString = changecontent(5, this._content);
				break;
			case 6:
				barcodeFormat = BarcodeFormat.EAN_13;
				codeString = changecontent(6, this._content);
				break;
			case 7:
				barcodeFormat = BarcodeFormat.UPC_A;
				codeString = changecontent(7, this._content);
				break;
			default:
				break;
			}
			
			
			// The bitmap is built at the element size divided by compressionRatio; draw later
			// scales it back into the full box.
			float tmpwidth = this.width/compressionRatio;
			float tmpheight = this.height/compressionRatio;
			float tmpmywidth = tmpwidth;
			float tmpmyheight = tmpheight;


			// For 90 or 270 the stored width and height describe the rotated box, so the unrotated
			// bitmap swaps them, e.g. a 300x100 box at rate 90 gives a 100x300 tempImg that
			// becomes 300x100 after rotation.
			if (rate != 90 && rate != 270) {
				tmpmywidth = tmpwidth;
				tmpmyheight = tmpheight;
			} else {
				tmpmywidth = tmpheight;
				tmpmyheight = tmpwidth;
			}


			// The barcode is asked for with 1 and 1 as its size arguments; the result is then
			// stretched to the target rectangle, so bar width follows the element size, not the
			// module count.
			Bitmap bmp = B1d.create1DImage(codeString, 1, 1, barcodeFormat, 0);

			if(bmp!=null){
				// Sizes are cut to int here, and Bitmap.createBitmap needs both to be at least 1.
				Bitmap bmp2 = Bitmap.createBitmap ((int)tmpmywidth,(int)tmpmyheight, Bitmap.Config.ARGB_4444);
				if (bmp2 != null) {
					tempImg = bmp2;
				}

				Canvas canvas = new Canvas(tempImg);

				// The default branch also covers textPlace 0, where the bars fill the whole
				// bitmap. Case 1 starts the bars below the top text band and case 2 stops them
				// above the bottom band. EAN-13 shifts the bars right by one digit width, and
				// UPC-A also trims one digit width from the right.
				switch (this.textPlace) {
				default: {
					canvas.drawBitmap(bmp, new Rect(0, 0, bmp.getWidth(), bmp.getHeight()),
							new RectF(0, 0, tmpmywidth, tmpmyheight), null);
				}
				break;
				case 1: {
					if (bformat == 6) {
						canvas.drawBitmap(bmp, new Rect(0, 0, bmp.getWidth(), bmp.getHeight()),
								new RectF(0 + contentWhidth, contentheighttemp, tmpmywidth, tmpmyheight), null);
					} else if (bformat == 7) {
						canvas.drawBitmap(bmp, new Rect(0, 0, bmp.getWidth(), bmp.getHeight()),
								new RectF(0 + contentWhidth, contentheighttemp, tmpmywidth - contentWhidth, tmpmyheight), null);
					} else {
						canvas.drawBitmap(bmp, new Rect(0, 0, bmp.getWidth(), bmp.getHeight()),
								new RectF(0, contentheighttemp, tmpmywidth, tmpmyheight), null);
					}
				}
				break;
				case 2: {
					if (bformat == 6) {
						canvas.drawBitmap(bmp, new Rect(0, 0, bmp.getWidth(), bmp.getHeight()),
								new RectF(0 + contentWhidth, 0, tmpmywidth, tmpmyheight - contentheighttemp), null);
					} else if (bformat == 7) {
						canvas.drawBitmap(bmp, new Rect(0, 0, bmp.getWidth(), bmp.getHeight()),
								new RectF(0 + contentWhidth, 0, tmpmywidth - contentWhidth, tmpmyheight - contentheighttemp), null);
					} else {
						canvas.drawBitmap(bmp, new Rect(0, 0, bmp.getWidth(), bmp.getHeight()),
								new RectF(0, 0, tmpmywidth, tmpmyheight - contentheighttemp), null);
					}
				}
				break;
				}


				// text goes above the bars (1) or below them (2)
				if (textPlace == 1 || textPlace == 2) {
					// Text band starts at the top for textPlace 1 and at height minus the band for
					// textPlace 2.
					float texttop = textPlace == 1 ? 0 : tmpmyheight - contentheighttemp;
					// textMode picks the alignment for generic formats: 1 centres, 2 aligns right,
					// 3 spreads evenly and any other value aligns left. EAN and UPC always use
					// their own digit layout; under textMode 1 only, EAN-13 and EAN-8 switch to
					// the Xia variants when the text is on top.
					switch (this.textMode) {
					case 1: {
						if (bformat == 6) {
							if (textPlace == 2) {
								textalignEan_13Center(0, texttop, contentheighttemp, codeString, paint, canvas);
							} else {
								textalignEan_13CenterXia(0, texttop, contentheighttemp, codeString, paint, canvas);
							}
						} else if (bformat == 5) {
							if (textPlace == 2) {
								textalignEan_8Center(0, texttop, contentheighttemp, codeString, paint, canvas);
							} else {
								textalignEan_8CenterXia(0, texttop, contentheighttemp, codeString, paint, canvas);
							}
						} else if (bformat == 7) {
							if (textPlace == 2) {
								textalignUpc_ACenter(0, texttop, contentheighttemp, codeString, paint, canvas);
							} else {
								textalignUpc_ACenterXia(0, texttop, contentheighttemp, codeString, paint, canvas);
							}
						} else {
							textalignCenter(0, texttop, contentheighttemp, codeString, paint, canvas);
						}
					}
					break;
					case 2: {
						if (bformat == 6) {
							textalignEan_13Center(0, texttop, contentheighttemp, codeString, paint, canvas);
						} else if (bformat == 5) {
							textalignEan_8Center(0, texttop, contentheighttemp, codeString, paint, canvas);
						} else if (bformat == 7) {
							if (textPlace == 2) {
								textalignUpc_ACenter(0, texttop, contentheighttemp, codeString, paint, canvas);
							} else {
								textalignUpc_ACenterXia(0, texttop, contentheighttemp, codeString, paint, canvas);
							}
						} else {
							textalignRight(0, texttop, contentheighttemp, codeString, paint, canvas);
						}
					}
					break;
					case 3: {
						if (bformat == 6) {
							textalignEan_13Center(0, texttop, contentheighttemp, codeString, paint, canvas);
						} else if (bformat == 5) {
							textalignEan_8Center(0, texttop, contentheighttemp, codeString, paint, canvas);
						} else if (bformat == 7) {
							if (textPlace == 2) {
								textalignUpc_ACenter(0, texttop, contentheighttemp, codeString, paint, canvas);
							} else {
								textalignUpc_ACenterXia(0, texttop, contentheighttemp, codeString, paint, canvas);
							}
						} else {
							// The free width left after the glyphs, the cell spacing and an 8-unit
							// italic allowance is shared between the gaps, e.g. width 200, text
							// 100, 5 chars, spacing 0 and no italic give 100 and 25 per gap.
							float lenght = tmpmywidth - getContentWhidth(paint, codeString) - (codeString.length() - 1)*textCellSpace - (fontItalic == 1 ? 8 : 0);
							float tempwidth = lenght / (codeString.length() - (float)1);

							textalignPP(0, texttop, contentheighttemp, codeString, paint, canvas, tempwidth);
						}
					}
					break;
					default: {
						if (bformat == 6) {
							textalignEan_13Center(0, texttop, contentheighttemp, codeString, paint, canvas);
						} else if (bformat == 5) {
							textalignEan_8Center(0, texttop, contentheighttemp, codeString, paint, canvas);
						} else if (bformat == 7) {
							if (textPlace == 2) {
								textalignUpc_ACenter(0, texttop, contentheighttemp, codeString, paint, canvas);
							} else {
								textalignUpc_ACenterXia(0, texttop, contentheighttemp, codeString, paint, canvas);
							}
						} else {
							textalignLeft(0, texttop, contentheighttemp, codeString, paint, canvas);
						}
					}
					break;
					}
				}

				// Called with the current rate, so tmpd is 0 and only img is rebuilt; the box is
				// not swapped again.
				rate(rate);
			}
		}
	}

	@Override
	public void rate(int deg) {
		img = tempImg;
		
		Matrix matrix = new Matrix();
		matrix.setRotate(deg, img.getWidth()/2, img.getHeight()/2);
		img = Bitmap.createBitmap(img,0,0, img.getWidth(), img.getHeight(),matrix, true);
		
		int tmpd = Math.abs(deg - rate);
		if (tmpd == 0)
		{
		}
		else {
			switch (tmpd) {
			case 180: {

			}
				break;
			case 90:
			case 270: {
				PointF tmpcp = new PointF(this.left + this.width / 2, this.top + this.height / 2);
				float tmpp1 = this.width;
				this.width = this.height;
				this.height = tmpp1;
				this.left = tmpcp.x - this.width / 2;
				this.top = tmpcp.y - this.height / 2;

			}
				break;
			default:
				break;
			}
		}
		rate = deg;
	}

	@Override
	public void zoom(float left, float top, float right, float bottom){
		// Locked elements ignore zoom. The left and top arguments act as deltas for width or
		// height, chosen by zoomdirect, which isscale sets.
		if(this.isLock != 1){
			super.zoom(left, top, right, bottom);
			if (this.zoomdirect == 0) {
				this.width += left;
				// Width has a floor of 100. A change that would bring the right edge within 10 of
				// the right bound is undone, and the method returns before init, e.g. left 50,
				// width 300 plus 60 gives 50+360+10 = 420, which is at least a bound of 400.
				if (this.width <= 100) {
					this.width = 100;
				} else {
					if (this.left + this.width + 10 >= right) {
						this.width -= left;
						return;
					}
				}
			} else {
				this.height += top;
				// Height has a floor of 50, and the same 10-unit margin is kept against the bottom
				// bound.
				if (this.height <= 50) {
					this.height = 50;
				} else {
					if (this.top + this.height + 10 >= bottom) {
						this.height -= top;
						return;
					}
				}
			}
			// Re-renders the bitmap at the new size, then applies the same deltas to the other
			// selected elements.
			init();
			
			zoomOtherSelected(left, top);
		}
	}
	
	@Override
	public void draw(Canvas canvas) {
		
		super.draw(canvas);
		
		// img stays null until init has run with non-empty content, so nothing is drawn before
		// then.
		if(img != null){

			canvas.drawBitmap(img, new Rect(0, 0, img.getWidth(), img.getHeight()),
					new RectF(this.left, this.top, this.left + this.width, this.top
							+ this.height), null);
			// Handles are shown only for a selected, unlocked element, each centred on its anchor:
			// width handle at the middle of the right edge, height handle at the middle of the
			// bottom edge, delete icon on the top-left corner.
			if(isselected && this.isLock == 0){
				float puh_left = this.left + this.width - puhBitmap.getWidth()/2;
				float puh_top = this.top + this.height/2 - puhBitmap.getHeight()/2;
				float puh_right = this.left + this.width + puhBitmap.getWidth()/2;
				float puh_bottom = this.top + this.height/2 + puhBitmap.getHeight()/2;
				canvas.drawBitmap(puhBitmap, new Rect(0, 0, puhBitmap.getWidth(), puhBitmap.getHeight()),
						new RectF(puh_left, puh_top, puh_right, puh_bottom), null);
				
				float puv_left = this.left + this.width/2 - puvBitmap.getWidth()/2;
				float puv_top = this.top + this.height - puvBitmap.getHeight()/2;
				float puv_right = this.left + this.width/2 + puvBitmap.getWidth()/2;
				float puv_bottom = this.top + this.height + puvBitmap.getHeight()/2;
				canvas.drawBitmap(puvBitmap, new Rect(0, 0, puvBitmap.getWidth(), puvBitmap.getHeight()),
						new RectF(puv_left, puv_top, puv_right, puv_bottom), null);

				float puhd_left = this.left - deleteBitmap.getWidth()/2;
				float puhd_top = this.top - deleteBitmap.getHeight()/2;
				float puhd_right = this.left + deleteBitmap.getWidth()/2;
				float puhd_bottom = this.top + deleteBitmap.getHeight()/2;
				canvas.drawBitmap(deleteBitmap, new Rect(0, 0, deleteBitmap.getWidth(), deleteBitmap.getHeight()),
						new RectF(puhd_left, puhd_top, puhd_right, puhd_bottom), null);
			}
		}
	}
	
	@Override
	public Element isscale(float x, float y)
	{
		RectF puh = new RectF(this.left + this.width - scaleImageWidth/2, this.top + this.height/2 - scaleImageWidth/2,
				this.left + this.width + scaleImageWidth/2, this.top + this.height/2 + scaleImageWidth/2);
		if(x < puh.left || x > puh.right || y < puh.top || y > puh.bottom){
			RectF puv = new RectF(this.left + this.width/2 - scaleImageWidth/2, this.top + this.height - scaleImageWidth/2,
					this.left + this.width/2 + scaleImageWidth/2, this.top + this.height + scaleImageWidth/2);
			if(x < puv.left || x > puv.right || y < puv.top || y > puv.bottom){
				return null;
			}
			else{
				//检查是否为多选状态
				if (lb.isMunSelect == 1) {
					for (BaseElement be : lb.Elements) {
						if (be.isselected) {
							be.zoomdirect=1;
						}
					}
				}
				else {
					this.zoomdirect=1;
				}
			}
		}
		else{
			//检查是否为多选状态
			if (lb.isMunSelect == 1) {
				for (BaseElement be : lb.Elements) {
					if (be.isselected) {
						be.zoomdirect=0;
					}
				}
			}
			else {
				this.zoomdirect=0;
			}
		}
		return this;
	}

	
	
	/**
	 * Turns the content into something the chosen format can encode, and never fails. Code 1 needs
	 * digits of even length, 2 a limited character set, 3 ASCII, and 4 A to D start and stop
	 * characters. Codes 5, 6 and 7 are cut or padded to 7, 12 or 11 digits and given a check
	 * digit. Invalid input shows a toast and returns fixed sample content. Codes 2 to 4 test the
	 * field _content; init always passes _content as txt, so the two agree. Toasts cast _context
	 * to Activity.
	 */
	public String changecontent(int codevalue,String txt) {
		if (codevalue == 1) {
			if (FormatUtil.isNumeric(txt) == false) 
			{
                ((Activity) _context).runOnUiThread(() -> ToastUtils.show(_context, _context.getResources().getString(R.string.neb_tif25)));
				return "12345670";
			}
			else 
			{
				// An odd digit count gets a leading zero so the digits pair up, e.g. "123" becomes
				// "0123".
				if ((txt.length()%2)==1)
				{
					txt = "0"+txt;

                    ((Activity) _context).runOnUiThread(() -> ToastUtils.show(_context, _context.getString(R.string.bzcywmgs)));
				}
				return txt;
			}
		}
		else if (codevalue == 2)
		{
			if (FormatUtil.isRegular(_content,"^[A-Za-z0-9 \\+\\-*/%\\$\\.]+$") == false) {

                ((Activity) _context).runOnUiThread(() -> ToastUtils.show(_context, _context.getString(R.string.bzcywmgs)));

				return "12345678";
			}
			else 
			{
				return txt;
			}
		}
		else if (codevalue == 3)
		{
			if (FormatUtil.isRegular(_content,"^[\\x00-\\x7f]+$") == false) {

                ((Activity) _context).runOnUiThread(() -> ToastUtils.show(_context, _context.getString(R.string.bzcywmgs)));

				return "12345678";
			}
			else 
			{
				return txt;
			}
		}
		else if (codevalue == 4)
		{
			if (FormatUtil.isRegular(_content,"^[A-D]+[0-9A-D\\-\\:\\/\\.\\+\\$]+[A-D]+$") == false) {

                ((Activity) _context).runOnUiThread(() -> ToastUtils.show(_context, _context.getString(R.string.bzcywmgs)));
				
				return "A12345A";
			}
			else 
			{
				return txt;
			}
		}
		else if (codevalue == 5)
		{

			int i = 0;
			// Padding runs before the digit check, so short numeric input is accepted with zeros
			// added on the right.
			txt = interceptData(txt, 7, R.string.neb_ean8_7);
			if (FormatUtil.isNumeric(txt))
			{
				int oddsum=0,evensum=0,total;
				for (i = 1; i <= 7; i++)
				{
					if ((i % 2) == 1)
						oddsum = oddsum + Integer.valueOf(txt.substring(i-1, i));
					else
						evensum=evensum+ Integer.valueOf(txt.substring(i-1, i));
				}
				// EAN-8 weights odd positions by 3, e.g. "1234567": odd 16, even 12, 12+48 = 60,
				// so the check digit is 0.
				total = (10 - ((evensum + oddsum * 3) % 10)) % 10;
				return txt + String.valueOf(total);

			}
			else
			{

				((Activity) _context).runOnUiThread(() -> ToastUtils.show(_context, _context.getResources().getString(R.string.neb_ean8)));
				
				return "12345672";
			}
		}
		else if (codevalue == 6)
		{
			int i = 0;
			txt = interceptData(txt, 12, R.string.neb_ean13_12);
			if (FormatUtil.isNumeric(txt))
			{
				int oddsum = 0, evensum = 0, total;
				for (i = 1; i <= 12; i++)
				{
					if ((i % 2) == 1)
						oddsum = oddsum + Integer.valueOf(txt.substring(i - 1, i));
					else
						evensum = evensum + Integer.valueOf(txt.substring(i - 1, i));
				}
				// EAN-13 weights even positions by 3, e.g. "123456789012": odd 26, even 22, 26+66
				// = 92, check (10-2)%10 = 8.
				total = (10 - ((oddsum + evensum * 3) % 10)) % 10;
				return txt + String.valueOf(total);

			}
			else
			{

				((Activity) _context).runOnUiThread(() -> ToastUtils.show(_context, _context.getResources().getString(R.string.neb_ean13)));
                               return "1234567890128";
			}
		}
		else if (codevalue == 7)
		{
			int i = 0;
			txt = interceptData(txt, 11, R.string.neb_upc_11);
			if (FormatUtil.isNumeric(txt))
			{
				int oddsum = 0, evensum = 0, total;
				for (i = 1; i <= 11; i++)
				{
					if ((i % 2) == 1)
						oddsum = oddsum + Integer.valueOf(txt.substring(i - 1, i));
					else
						evensum = evensum + Integer.valueOf(txt.substring(i - 1, i));
				}
				// UPC-A weights odd positions by 3, e.g. "12345678901": odd 26, even 20, 20+78 =
				// 98, check 2; the outer %10 turns a remainder of 0 into 0 rather than 10.
				total = (10 - ((evensum + oddsum * 3) % 10)) % 10;
				return txt + String.valueOf(total);

			}
			else
			{

				((Activity) _context).runOnUiThread(() -> ToastUtils.show(_context, _context.getResources().getString(R.string.neb_upc)));		       return "123456789012";
			}
		}
		else
		{
			return txt;
		}

	}

	
	 /**
	  * Forces the string to exactly newlength characters. Shorter input is padded with zeros on
	  * the right and shows the toast given by id, e.g. "12345" to 7 gives "1234500". Longer input
	  * is cut silently.
	  */
	 String interceptData(String oldData, int newlength , int id) {
		if (oldData.length() < newlength)
		{
			for (int i = oldData.length(); i < newlength; i++)
				oldData = oldData + "0";

            ((Activity) _context).runOnUiThread(() -> ToastUtils.show(_context, _context.getString(id)));

			return oldData;
		}
		else {
			if (oldData.length() >= newlength)
			{
				return oldData.substring(0, newlength);
			}
			return oldData;
		}
	}

	
	
	/**
	 * Validates without changing the content and returns false with a toast on rejection. Unlike
	 * changecontent, an odd ITF length is rejected rather than padded. EAN and UPC input shorter
	 * than the needed digit count is rejected, while longer input is cut before the digit check.
	 * Any unknown code returns false.
	 */
	public boolean checkForResult(int codevalue,String txt) {
		if (codevalue == 1) {
			if (FormatUtil.isNumeric(txt) == false) 
			{

				ToastUtils.show(this._context, _context.getResources().getString(R.string.neb_tif25));
				return false;
			}
			else 
			{
				if ((txt.length()%2) == 1)
				{

					ToastUtils.show(this._context, _context.getString(R.string.bzcywmgs));
					return false;
				}
			}
			return true;
		}
		else if (codevalue == 2) {
			if (FormatUtil.isRegular(txt,"^[A-Za-z0-9 \\+\\-*/%\\$\\.]+$") == false) {
                ToastUtils.show(_context, _context.getString(R.string.bzcywmgs));
				return false;
			}
			
			return true;
		}
		else if (codevalue == 3) {
			if (FormatUtil.isRegular(txt,"^[\\x00-\\x7f]+$") == false) {
                ToastUtils.show(_context, _context.getString(R.string.bzcywmgs));
				return false;
			}
			
			return true;
		}
		else if (codevalue == 4) {
			if (FormatUtil.isRegular(txt,"^[A-D]+[0-9A-D\\-\\:\\/\\.\\+\\$]+[A-D]+$") == false) {

                ToastUtils.show(_context, _context.getString(R.string.bzcywmgs));
				return false;
			}
			
			return true;
		}
		else if (codevalue == 5)
		{
			// Length is checked first so that short input is not padded by interceptData and then
			// accepted.
			if (interceptDataTemp(txt, 7) == false)
			{

				com.blankj.utilcode.util.ToastUtils.showShort(R.string.neb_ean8_7);

				return false;
			}

			txt = interceptData(txt, 7, R.string.neb_ean8_7);
			if (FormatUtil.isNumeric(txt))
			{

				return true;
			}
			else
			{

				ToastUtils.show(_context, _context.getResources().getString(R.string.neb_ean8));
				return false;
			}
		}
		else if (codevalue == 6)
		{
			if (interceptDataTemp(txt, 12) == false)
			{

				com.blankj.utilcode.util.ToastUtils.showShort(R.string.neb_ean13_12);

				return false;
			}

			txt = interceptData(txt, 12, R.string.neb_ean13_12);
			if (FormatUtil.isNumeric(txt))
			{

				return true;
			}
			else
			{
				((Activity) _context).runOnUiThread(() -> ToastUtils.show(_context, _context.getResources().getString(R.string.neb_ean13)));
				return false;
			}

		}
		else if (codevalue == 7)
		{
			if (interceptDataTemp(txt, 11) == false)
			{
				com.blankj.utilcode.util.ToastUtils.showShort(R.string.neb_upc_11);

				return false;
			}

			txt = interceptData(txt, 11, R.string.neb_upc_11);
			if (FormatUtil.isNumeric(txt))
			{

				return true;
			}
			else
			{
				((Activity) _context).runOnUiThread(() -> ToastUtils.show(_context, _context.getResources().getString(R.string.neb_upc)));

				return false;
			}
		}
		return false;
	}

	/**
	 * True when the string has at least newlength characters; longer strings pass, since the
	 * caller truncates them.
	 */
	private boolean interceptDataTemp(String oldData, int newlength)
	{
		if (oldData.length() < newlength)
		{
			return false;
		}
		return true;
	}
}
