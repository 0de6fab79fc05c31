/*
 * Holds paper-size codes and a shared, mutable paper width that starts at 576.
 */
package com.king.mysticker.print.util;

public class PrinterConstants {

    public static final int SIZE_58mm = 0;

    public static final int SIZE_80mm = 1;

    public static final int SIZE_108mm = 2;

    public static int paperWidth = 576;
}
