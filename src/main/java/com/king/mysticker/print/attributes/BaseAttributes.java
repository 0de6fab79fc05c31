package com.king.mysticker.print.attributes;

/**
 * 基本属性信息
 */
public class BaseAttributes {

    /**
     * 内容
     */
    public String Content = "";

    /**
     * 类型
     */
    public int Type = -1;

    /**
     * 标识码
     */
    public String ID;
}
