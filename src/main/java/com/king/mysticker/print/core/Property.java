/*
 * Plain holder of one element's settings with defaults: barcode type, encoding, QR error
 * correction, lock and print flags, rotation, data-source column and row binding, and serial
 * numbering step, count and start.
 */
package com.king.mysticker.print.core;

public class Property {

    /*
     * 条形码属性
     * */

    public int barcodeType = 0;//条形码类型

    public int encoding = 0;

    public int barckgroundTransparency = 0;//背景透明度

    public int blankSpace = 4;//空白边距

    public int errorCorrectionLevel = 1;//qr纠错能力

    public int isLock = 0;//是否锁定
    public int isPrinter = 1;//是否打印

    public int rate = 0;//旋转角度

    public String dataSourceColName = "";//数据列的列名
    /**
     * Both indexes start at -1, outside any zero-based position.
     */
    public int dataSourceColIndex = -1;//数据列的列序
    public int dataSourceRowIndex = -1;//数据列的行序

    public int datamode = 0;
    public int serialStep = 1;
    public int serialCount = 5;
    public long serialStartNum = -1;
    public String textValue = "";
    public int numberLength = 0;

    public String serialTextValue = "";

}
