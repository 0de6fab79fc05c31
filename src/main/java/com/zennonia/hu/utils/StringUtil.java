/*
 * Prepares strings for byte-limited output. It splits text into pieces whose encoded size stays
 * within a byte budget, turns strings into zero-terminated GBK byte arrays and back, and parses
 * hex strings into bytes. All methods are static and share no state.
 */
package com.zennonia.hu.utils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class StringUtil {
    /**
     * Defaults to GBK, where a character takes one or two bytes.
     */
    public static ArrayList<String> splitStringByByte(String  str, int max_size){
        return splitStringByByte(str,"GBK",max_size);

    }

    /**
     * Each piece is the longest run from startpos whose encoded size fits max_size. The window
     * starts max_size characters wide and shrinks until it fits. With GBK and max_size 3, "中文ab"
     * splits into "中", "文a" and "b".
     */
    public static ArrayList<String> splitStringByByte(String str, String sCharSetName, int  max_size){
        ArrayList<String> list = new ArrayList<>();
        int startpos = 0;
        int endpos = Math.min(max_size,str.length());
        try {
            while (startpos < str.length()){
                // shrink the piece until its encoded size fits
                while (str.substring(startpos,endpos).getBytes(sCharSetName).length > max_size ){
                    endpos--;
                }
                list.add(str.substring(startpos,endpos));
                startpos = endpos;
                endpos = Math.min(endpos + max_size, str.length());
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Skips the characters before startpos and uses endpos - startpos as the byte budget for every
     * piece. With startpos 2 and endpos 6, the text from character 2 onward splits into pieces of
     * at most 4 bytes. A null str gives null.
     */
    public static ArrayList<String> splitStringByByte(String str, String sCharSetName, int  startpos, int endpos ){
        if(str == null){
            return null;
        }
        ArrayList<String> list = new ArrayList<>();
        int max_size = endpos-startpos;
        endpos = Math.min(endpos, str.length());

        try {
            while (startpos < str.length()){
                while (str.substring(startpos,endpos).getBytes(sCharSetName).length > max_size ){
                    endpos--;
                }
                list.add(str.substring(startpos,endpos));
                startpos = endpos;
                endpos = Math.min(endpos + max_size, str.length());
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return list;
    }



    /**
     * The result is one byte longer than the GBK encoding: "ab" gives three bytes ending in 0.
     */
    public static byte [] strToGbkBytes(String src){
        byte[] ret = null;
        int len = 0;
        try{
            ret = src.getBytes("GBK");
            len = ret.length;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // zero-terminated copy
        byte[] new_ret = new byte[len + 1];
        System.arraycopy(ret, 0, new_ret, 0, len);
        new_ret[len] = 0;
        return new_ret;
    }

    /**
     * Decodes up to the first zero byte, or the whole array if there is none, so output of
     * strToGbkBytes turns back into the original string; {0x61, 0x62, 0, 0x63} gives "ab".
     */
    public static String gbkBytesToStr(byte[] src){
        String str = "";
        int endpos = 0, len = 0;
        while ((endpos < src.length) && (src[endpos] != 0)){
            endpos++;
        }
        len = endpos;
        byte[] new_ret = new byte[len  ];
        System.arraycopy(src, 0, new_ret, 0, len);
        try{
            str = new String(new_ret, "GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            str = "";
        }
        return str;
    }

    /**
     * Reads two hex digits per byte. An odd trailing digit is dropped, "ff" becomes (byte) -1, and
     * a non-hex pair throws NumberFormatException. Null or empty input gives null.
     */
    public static byte[] hexStrToByteArray(String str)
    {
        if (str == null || str.isEmpty())
        {
            return null;
        }

        byte[] byteArray = new byte[str.length() / 2];
        for (int i = 0; i < str.length() / 2; i++)
        {
            byteArray[i] = (byte) Integer.parseInt(str.substring(2*i, 2*i + 2), 16);
        }

        return byteArray;
    }

}
