/*
 * Reads width, height and density from the context's display metrics: width and height in pixels,
 * and density in pixels per dp, for example 2.0 at 320 dpi.
 */
package com.king.core.utils;

import android.content.Context;

/**
 * Screen metrics in pixels.
 */
public class DimensUtil {

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
