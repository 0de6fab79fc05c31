package com.king.mysticker.print.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

/**
 * 当前界面语言判断 (from the locale of the context's configuration)
 */
public class MultiLanguageUtils {

    private static Locale locale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    /** Right-to-left languages such as Arabic. */
    public static boolean isRTL(Context context) {
        return TextUtils.getLayoutDirectionFromLocale(locale(context)) == View.LAYOUT_DIRECTION_RTL;
    }

    /** Traditional Chinese as used in Taiwan. */
    public static boolean isTaiwan(Context context) {
        return "TW".equalsIgnoreCase(locale(context).getCountry());
    }

    public static boolean isEnglish(Context context) {
        return "en".equalsIgnoreCase(locale(context).getLanguage());
    }
}
