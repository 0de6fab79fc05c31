package com.king.mysticker.print.attributes;

/**
 * 一维码属性信息
 */
public class Barcode1dAttributes extends BaseAttributes {

    /**
     * 字体名称
     */
    public FontName fontName = new FontName();

    /**
     * 字号
     */
    public float fontSize = 4.218f;

    /**
     * 字号索引
     * FontSize:{14.82f , 12.7f , 9.17f , 8.47f , 7.76f , 6.35f , 5.64f , 5.29f , 4.94f , 4.23f , 3.7f , 3.18f , 2.56f , 2.29f , 1.94f , 1.76f};
     * FontModeName:{"初号","小初", "一号", "小一", "二号", "小二", "三号", "小三", "四号", "小四", "五号", "小五", "六号", "小六"
     * , "七号", "八号", "自定义"};
     */
    public int currentSizeIndex = 22;

    /**
     * 当前字号名称
     */
    public String currentSizeName = "小四";

    /**
     * 对齐
     * 0:左对齐； 1:居中； 2:右对齐
     */
    public int textAlign = 1;

    /**
     * 编码
     * 0:100(最小) 101ABC  1:100(最大)EAN128  2:EAN13  3:UPCA (默认)
     */
    public int Encode = 3;

    /**
     * 字符位置
     * 0：无打印 1：条码上 2：条码下（默认）
     */
    public int fontPlace = 2;

    /**
     * Lists only this class's fields; the inherited Content, Type and ID are left out.
     */
    @Override
    public String toString() {
        return "Barcode1dAttributes{" +
                "fontName=" + fontName +
                ", fontSize=" + fontSize +
                ", currentSizeIndex=" + currentSizeIndex +
                ", currentSizeName='" + currentSizeName + '\'' +
                ", textAlign=" + textAlign +
                ", Encode=" + Encode +
                ", fontPlace=" + fontPlace +
                '}';
    }
}
