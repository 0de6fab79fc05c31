package com.king.mysticker.print.attributes;

/**
 * 文本属性信息
 */
public class TextAttributes extends BaseAttributes {

    /**
     * 自动换行
     * 0：不自动换行，1：自动换行
     */
    public int autoWrap = 0;

    /**
     * 字体名称
     */
    public FontName fontName = new FontName();

    /**
     * 字号
     */
    public float fontSize = 4.218f;

    /**
     * 当前字号的index
     * <p>
     * FontSize:{14.82f , 12.7f , 9.17f , 8.47f , 7.76f , 6.35f , 5.64f , 5.29f , 4.94f , 4.23f , 3.7f , 3.18f , 2.56f , 2.29f , 1.94f , 1.76f};
     * FontModeName:{"初号","小初", "一号", "小一", "二号", "小二", "三号", "小三", "四号", "小四", "五号", "小五", "六号", "小六"
     * , "七号", "八号", "自定义"};
     */
    public int currentSizeIndex = 6;

    /**
     * 当前的字号名称
     */
    public String currentSizeName = "二号";

    /**
     * 控件内文本的对齐方式
     * 0：左对齐 1：居中 2：右对齐
     */
    public int textAlign = 0;

    /**
     * 文字间隔
     */
    public FontCharSpace rowCharSpace = new FontCharSpace();

    /**
     * 字间距
     */
    public float fontCharSpace = 1;

    /**
     * 加粗
     * 1：加粗
     */
    public int blod = 0;

    /**
     * 斜体
     * 0：正常 1：斜体
     */
    public int italics = 0;

    /**
     * 下划线
     * 0：正常 1：下划线
     */
    public int underLine = 0;

    /**
     * 删除线
     * 0：正常 1：删除
     */
    public int deleteLine = 0;
}
