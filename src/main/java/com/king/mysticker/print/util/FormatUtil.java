package com.king.mysticker.print.util;

import java.util.regex.Pattern;

/**
 * 格式校验
 */
public class FormatUtil {

    /**
     * True when s is made of digits only (at least one), e.g. "0099"; "", "-1" and "1.5" are not.
     */
    public static boolean isNumeric(String s) {
        return s != null && s.matches("[0-9]+");
    }

    /**
     * True when s is a number: optional sign, digits with an optional fractional part, e.g. "-1",
     * "1.5", ".5", "2.".
     */
    public static boolean isNum(String s) {
        return s != null && s.matches("[+-]?([0-9]+\\.?[0-9]*|\\.[0-9]+)");
    }

    /**
     * True when the whole of s matches the regular expression.
     */
    public static boolean isRegular(String s, String regex) {
        return s != null && Pattern.matches(regex, s);
    }
}
