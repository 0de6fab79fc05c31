package com.king.mysticker.print.attributes;

/**
 * 二维码属性信息
 */
public class Barcode2dAttributes extends BaseAttributes {

    /**
     * 编码
     */
    public int encode = 1;  //0==Bit Mode | 1==Byte Mode（默认） | 2==Unicode Mode | 3==hanzi   4==Auto Mode

    /**
     * 白边
     */
    public int blankSpace = 0; //0(默认) 1 2 3 4 单位：毫米

    /**
     * 纠错等级
     */
    public int errorCorrectionLevel = 1; //0==L(5%) | 1==M(15%（默认） | 2==Q(25%) | 3==H(30%)

}
