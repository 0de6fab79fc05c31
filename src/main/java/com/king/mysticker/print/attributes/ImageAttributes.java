package com.king.mysticker.print.attributes;

/**
 * 打印图片属性信息
 */
public class ImageAttributes extends BaseAttributes {

    /**
     * 彩色模式
     * 0；原图（默认)，1：灰度， 2：黑白
     */
    public int colorMode = 0;
    /**
     * Only 0 to 3 are defined; the default 0 fills the area.
     */
    public int tile = 0;  //0:Center 撑满 1:RepeatX 沿着X轴重复 2:RepeatY 沿着Y轴重复 3:RepeatXY 沿着XY轴重复
}
