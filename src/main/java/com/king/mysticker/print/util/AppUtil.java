package com.king.mysticker.print.util;

/**
 * 应用级共享设置
 */
public class AppUtil {

    /** Family name new elements start with: the built-in default font (no font file). */
    public static String fontName = "默认字体";
}
