/*
 * Builds the current date-and-time string for a label from two shared format indexes.
 * GetSimpleDateFormat chooses a date pattern list by language, with a separate list for Taiwan. It
 * indexes that list with date_format and a time list with time_format, strips the no2 resource
 * text from each pattern, and formats the current moment. It stores the two parts in automaticDate
 * and automaticTime as a side effect and returns them joined. Callers change the static indexes
 * before calling, and the pattern lists are filled from string resources when the class first
 * loads.
 */
package com.king.mysticker.print.util;

import android.content.Context;
import android.text.TextUtils;

import com.king.core.utils.LogUtils;
import com.king.mysticker.R;
import com.king.mysticker.StickerApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    /**
     * Default index into the date lists: 7 selects "yyyy/MM/dd " in the cn, en and TW lists alike,
     * and valid values run from 0 to 12.
     */
    public static int date_format = 7;
    /**
     * Default index into the time lists: 2 selects "HH:mm", and valid values run from 0 to 3.
     */
    public static int time_format = 2;

    /**
     * Resolved during class initialization, and the list initializers below call getString on it,
     * so the application instance must exist before any DateUtils member is first used.
     */
    public static StickerApplication app = StickerApplication.getInstance();
    /**
     * This is an instance field, unlike the date lists, so GetSimpleDateFormat builds a throwaway
     * DateUtils just to read it.
     */
    public String[] time_choice = new String[]{app.getString(R.string.no2), "HH:mm:ss", "HH:mm", "mm:ss"};
    public static String[] date_choice_cn = new String[]{app.getString(R.string.no2), "yyyy\u5e74MM\u6708dd\u65e5 ", "yyyy\u5e74MM\u6708 ", "MM\u6708dd\u65e5 ", "yyyy-MM-dd ", "yyyy-MM ", "MM-dd ", "yyyy/MM/dd ", "yyyy/MM ", "MM/dd ", "MM-dd-yyyy ", "dd-MM-yyyy ", "dd/MM/yyyy "};
    public static String[] date_choice_en = new String[]{app.getString(R.string.no2), "yyyy MM dd ", "yyyy MM ", "MM dd ", "yyyy-MM-dd ", "yyyy-MM ", "MM-dd ", "yyyy/MM/dd ", "MM/yyyy ", "dd/MM ", "MM-dd-yyyy ", "dd-MM-yyyy ", "dd/MM/yyyy "};
    public static String[] date_choice = date_choice_cn;

    /**
     * Holds the same thirteen positions as the other date lists, so any date_format works for Taiwan.
     */
    public static String[] date_choiceTW = new String[]{app.getString(R.string.no2), "yyyy MM dd ", "yyyy MM ", "MM dd ", "yyyy-MM-dd ", "yyyy-MM ", "MM-dd ", "yyyy/MM/dd ", "yyyy/MM ", "MM/dd ", "MM-dd-yyyy ", "dd-MM-yyyy ", "dd/MM/yyyy "};
    public static String[] time_choiceTW = new String[]{app.getString(R.string.no2), "HH:mm:ss ", "HH:mm  ", "mm:ss  "};

    /**
     * Points the shared date_choice at the English or default list and returns it, so date_choice
     * always reflects the language checked by the last call.
     */
    public static String[] GetDate_choice(Context context) {
        if (MultiLanguageUtils.isEnglish(context)) {
            date_choice = date_choice_en;
        } else {
            date_choice = date_choice_cn;
        }
        return date_choice;
    }

    public static String automaticDate;
    public static String automaticTime;

    public static String GetSimpleDateFormat(Context context) {
        try {
            Date currentTime = new Date();
            SimpleDateFormat MyFormatDate = null;
            // Taiwan is tested first, so the English test inside GetDate_choice only runs when the
            // locale is not Taiwan.
            if (!MultiLanguageUtils.isTaiwan(context)) {
                MyFormatDate = new SimpleDateFormat(GetDate_choice(context)[date_format].replaceAll(context.getString(R.string.no2), ""));
            } else {
                MyFormatDate = new SimpleDateFormat(date_choiceTW[date_format].replaceAll(context.getString(R.string.no2), ""));
            }
            SimpleDateFormat MyFormatTime = null;
            if (!MultiLanguageUtils.isTaiwan(context)) {
                MyFormatTime = new SimpleDateFormat(new DateUtils().time_choice[time_format].replaceAll(context.getString(R.string.no2), ""));
            } else {
                MyFormatTime = new SimpleDateFormat(time_choiceTW[time_format].replaceAll(context.getString(R.string.no2), ""));
            }
            String dateString = "0";
            boolean isEmpty = TextUtils.isEmpty(dateString);
            String timeString = "0";
            isEmpty = TextUtils.isEmpty(timeString);
            String tempDate = MyFormatDate.format(currentTime);
            String tempTime = MyFormatTime.format(currentTime);

            if (TextUtils.isEmpty(tempDate)) {
                tempDate = "";
            }
            // automaticDate and automaticTime keep their previous values if formatting throws
            // before these assignments.
            automaticDate = tempDate;

            if (TextUtils.isEmpty(tempTime)) {
                tempTime = "";
            }
            automaticTime = tempTime;
            // The date patterns end in a space, so the defaults give a string shaped like
            // yyyy/MM/dd followed by a space and then HH:mm.
            return MyFormatDate.format(currentTime) + MyFormatTime.format(currentTime);
        } catch (Exception e) {
            // An index outside its list or an invalid pattern ends up here, and the method returns
            // an empty string.
            LogUtils.e("DateUtils", "GetSimpleDateFormat e:" + e);
            return "";
        }
    }
}
