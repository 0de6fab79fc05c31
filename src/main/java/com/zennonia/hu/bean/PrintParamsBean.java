package com.zennonia.hu.bean;

/**
 * Parameters of one print job: label size in millimetres, number of copies and darkness (0 to 7).
 */
public class PrintParamsBean {
	private int printWidth;
	private int printHeight;
	private int printNum;
	private int printDark;

	public int getPrintWidth() {
		return printWidth;
	}

	public void setPrintWidth(int printWidth) {
		this.printWidth = printWidth;
	}

	public int getPrintHeight() {
		return printHeight;
	}

	public void setPrintHeight(int printHeight) {
		this.printHeight = printHeight;
	}

	public int getPrintNum() {
		return printNum;
	}

	public void setPrintNum(int printNum) {
		this.printNum = printNum;
	}

	public int getPrintDark() {
		return printDark;
	}

	public void setPrintDark(int printDark) {
		this.printDark = printDark;
	}
}
