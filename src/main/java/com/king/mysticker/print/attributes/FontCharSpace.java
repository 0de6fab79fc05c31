/*
 * Holds a spacing value; mode 0 is automatic, 1 uses it.
 */
package com.king.mysticker.print.attributes;

/**
 * 字符间隔信息
 */
public class FontCharSpace {
    //0：自动间隔 1：间隔
    public int mode = 0;
    public float charSpace = 1.0f;
}
