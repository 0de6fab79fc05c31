package com.king.mysticker.print.util;

/**
 * Font-size tables shared by the elements and the attribute panels, all indexed by an element's
 * fontIndex (0 = smallest). fontSize holds the text height in millimetres (times 8 gives dots at
 * 8 dots/mm), fontRealArr the same sizes in points as written to the saved JSON, and the three
 * label sets name each size for CN, TW and other locales. Index 7 is the element default.
 */
public class Global {

    /** Text height in mm of each size: the Chinese type sizes 八号 … 初号 (pt × 25.4 / 72). */
    public static float[] fontSize = new float[]{1.76f, 1.94f, 2.29f, 2.65f, 3.18f, 3.70f, 4.23f, 4.94f,
            5.29f, 5.64f, 6.35f, 7.76f, 8.47f, 9.17f, 12.70f, 14.82f};

    /** The same sizes in points, ascending, as Util.Index2Threshold / Threshold2Index use them. */
    public static float[] fontRealArr = new float[]{5f, 5.5f, 6.5f, 7.5f, 9f, 10.5f, 12f, 14f,
            15f, 16f, 18f, 22f, 24f, 26f, 36f, 42f};

    public static String[] fontTip = new String[]{"八号", "七号", "小六", "六号", "小五", "五号", "小四", "四号",
            "小三", "三号", "小二", "二号", "小一", "一号", "小初", "初号"};

    public static String[] fontTipTw = new String[]{"八號", "七號", "小六", "六號", "小五", "五號", "小四", "四號",
            "小三", "三號", "小二", "二號", "小一", "一號", "小初", "初號"};

    public static String[] fontTipUs = new String[]{"5", "5.5", "6.5", "7.5", "9", "10.5", "12", "14",
            "15", "16", "18", "22", "24", "26", "36", "42"};

    /** Preference key of the firmware file path; the firmware task reads it under this name. */
    public static String FIRMWARE = com.zennonia.hu.service.Global.FIRMWARE;
}
