/*
 * Groups one property panel per label element kind, each built once from the same NewActivity and
 * reached through these public fields.
 */
package com.king.mysticker.ui.newlabel;

import com.king.mysticker.ui.activity.edit.NewActivity;

public class ViewAttributes {
	/**
	 * 条码属性
	 */
	public B1DAttr b1DAttr;
	/**
	 * 二维码属性
	 */
	public QRCodeAttr qrCodeAttr;
	/**
	 * 文本属性
	 */
	public TextAttributes textAttributes;
	/**
	 * 矩形属性
	 */
	public RectAttr rectAttr;
	/**
	 * 线属性
	 */
	public LineAttr lineAttr;
	/**
	 * logo属性
	 */
	public LogoAttr logoAttr;
	/**
	 * 图片属性
	 */
	public ImageAttr imageAttr;
	/**
	 * 表格属性
	 */
	public TableAttr tableAttr;
	/**
	 * 时间属性
	 */
	public TimeAttr timeAttr;

	NewActivity _context;
	/**
	 * Detaches the bound element from the QR, image, logo, text, barcode, line, rect and table
	 * panels so their null checks see no element; timeAttr is not touched.
	 */
	public void clearElement(){
		qrCodeAttr._element = null;
		imageAttr._element = null;
		logoAttr._element = null;
		textAttributes._element = null;
		b1DAttr._element = null;
		lineAttr._element = null;
		rectAttr._element = null;
		tableAttr._element = null;
	}

	/**
	 * Every panel is created here, so all their view lookups run when this object is constructed.
	 */
	public ViewAttributes(NewActivity context){
		this._context = context;
		this.qrCodeAttr = new QRCodeAttr(context);
		this.imageAttr = new ImageAttr(context);
		this.logoAttr = new LogoAttr(context);
		this.textAttributes = new TextAttributes(context);
		this.b1DAttr = new B1DAttr(context);
		this.lineAttr = new LineAttr(context);
		this.rectAttr = new RectAttr(context);
        this.tableAttr = new TableAttr(context);
		this.timeAttr = new TimeAttr(context);
	}

}
