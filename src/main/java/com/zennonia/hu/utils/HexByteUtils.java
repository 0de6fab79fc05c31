/*
 * Converts between byte arrays and uppercase hexadecimal text, two characters per byte.
 */
package com.zennonia.hu.utils;

public class HexByteUtils {
    public static final String CHARSET_NAME = "gbk";
    private static final int HEX = 16;

    /**
     * byte[] 转成大写十六进制字符串
     */
    public static String byteArrayToHexStr(byte[] data) {
        if (data == null) {
            return null;
        }
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            // Masking with 0xff keeps negative bytes to two digits; for example, -1 becomes FF.
            hex.append(String.format("%02X", data[i] & 0xff));
        }
        return hex.toString().toUpperCase();
    }

    /**
     * 十六进制字符串转成 byte[]，奇数长度时忽略最后一个字符
     */
    public static byte[] hexStrToByteArray(String hexString) {
        if (hexString == null) {
            return null;
        }
        if (hexString.length() == 0) {
            return new byte[0];
        }
        // Integer division drops an odd trailing character, so "ABC" gives the single byte 0xAB; a
        // non-hex pair makes parseInt throw NumberFormatException.
        int byteLength = hexString.length() / 2;
        byte[] bytes = new byte[byteLength];
        for (int i = 0; i < byteLength; i++) {
            int start = i * 2;
            bytes[i] = (byte) Integer.parseInt(hexString.substring(start, start + 2), 16);
        }
        return bytes;
    }
}
