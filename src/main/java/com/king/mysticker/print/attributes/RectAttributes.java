package com.king.mysticker.print.attributes;

/**
 * 框属性信息
 */
public class RectAttributes extends BaseAttributes {

    /**
     * 模式
     * 0：实心 1：空心
     */
    public int rectMode = 0;
    /**
     * 线宽
     */
    public float lineWidth = 0.2f;
}
