/*
 * Holds string helpers: a letters-only check, a numeric check, detection of Khmer characters, JSON
 * escaping, loading a fixed asset into a byte buffer, and turning a value into text either
 * directly or as JSON.
 */
package com.king.mysticker.print.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.king.core.utils.LogUtils;
import com.king.mysticker.StickerApplication;

import java.io.IOException;
import java.io.InputStream;

public class StringUtils {

    /**
     * Fetched once at class load and used only by readAsset to reach the app's assets.
     */
    private static StickerApplication app = StickerApplication.getInstance();

	public static boolean isEnglish(String charaString){
	      // The pattern uses "*", so an empty string returns true. A null argument throws
	      // NullPointerException.
	      return charaString.matches("^[a-zA-Z]*");
	}
	
	public static boolean isInteger(String value) {
		if(TextUtils.isEmpty(value)){
			return false;
		}
		// Accepts an optional minus sign and an optional fractional part. "-12.5" gives true,
		// while "1." and "+3" give false.
		return value.matches("-?[0-9]+(\\.[0-9]+)?");
	}
	
	public static boolean textContainsKhmer(String text) {
		char[] charArr = text.toCharArray();
		for(char ch : charArr){
			// Returns as soon as one character falls in the Khmer block, and an empty string gives
			// false.
			if(Character.UnicodeBlock.of(ch) == Character.UnicodeBlock.KHMER){
				return true;
			}
		}
		return false;
	}

	/**
	 * 转义字符串中的JSON特殊字符
	 */
	public static String JsonFormat(String string) {
		// Escapes quote, backslash, slash, backspace, form feed, newline, carriage return and tab.
		// Any other character, including other control characters, is copied unchanged, so a"b
		// becomes a\"b.
		StringBuffer jsonForMatStr = new StringBuffer();
		for (int i = 0; i < string.length(); i++) {
			char c = string.charAt(i);

			switch (c) {
				case '\"':
					jsonForMatStr.append("\\\"");
					break;
				case '\\':
					jsonForMatStr.append("\\\\");
					break;
				case '/':
					jsonForMatStr.append("\\/");
					break;
				case '\b':
					jsonForMatStr.append("\\b");
					break;
				case '\f':
					jsonForMatStr.append("\\f");
					break;
				case '\n':
					jsonForMatStr.append("\\n");
					break;
				case '\r':
					jsonForMatStr.append("\\r");
					break;
				case '\t':
					jsonForMatStr.append("\\t");
					break;
				default:
					jsonForMatStr.append(c);
			}
		}
		return jsonForMatStr.toString();

	}

	/***
	 * 解析文件返回指定字节数组
	 */
	public static byte[] readAsset(){
		// Fixed 300 KB buffer. Bytes past 307200 are never read, and the whole array is returned
		// with zeros after the data. If the asset fails to open, the returned array is all zeros.
		byte[] data = new byte[1024*300];
		try (InputStream inputStream = app.getResources().getAssets().open("test.bytes")) {
			int total = 0;
			int n;
			while (total < data.length && (n = inputStream.read(data, total, data.length - total)) != -1) {
				total += n;
			}
			LogUtils.i("print","result:" + new String(data));
		} catch (IOException e) {
			e.printStackTrace();
		}

		return data;
	}

	/**
	 *
	 * 把bean转为String数据
	 */
	public static <T> String beanToString(T tClass){
		Class cls = tClass.getClass();
		String value = "";
		// Integer, Long and String values come back as plain text, and every other type is
		// serialized as JSON with fastjson.
		if(cls == int.class || cls == Integer.class){
			value = tClass + "";
		}else if(cls == String.class){
			value = (String) tClass;
		}else if(cls== long.class || cls == Long.class){
			value = tClass + "";
		} else{
			value = JSON.toJSONString(tClass);
		}

		return value;
	}
}
