/*
 * Builds the pieces of a signed request. makeSign returns the MD5 digest of the app id, user id
 * and a nonce, encoded as Base64. getRandom6 returns a random six-digit number as text, and
 * getCurrentTime returns the local time as a formatted string. The methods share no state.
 * makeSign joins its three inputs with no separator.
 */
package com.prinonia.api.util;

import com.blankj.utilcode.util.LogUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;


import org.apache.commons.codec.binary.Base64;

public class SignUtil {

	public static String makeSign(String appid, String useId, String ts_nonce) {
		String sign = "";

		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			// With no separator, ("ab","c") and ("a","bc") give the same input. A null part
			// becomes the text "null".
			String input = appid + useId + ts_nonce;
			md.update(input.getBytes(StandardCharsets.UTF_8));
			byte[] digest = md.digest();
			Base64 base64 = new Base64();
			sign = base64.encodeToString(digest);
		} catch (Exception e) {
			// Returns an empty string if MD5 is unavailable.
			return "";
		}
		return sign;
	}

	public static String getRandom6() {
		SecureRandom random = new SecureRandom();

		int nextint = 999999;
		// nextInt(999999) yields 0 to 999998. For example, 4321 becomes 104321, so results run
		// from 100000 to 999998.
		nextint = random.nextInt(nextint);

		String str = null;
		str = String.valueOf(nextint);
		// Shift values below 100000 up so the result always has six digits
		if (nextint < 100000) {
			nextint += 100000;
			str = String.valueOf(nextint);
		}
		return str;
	}

	public static String getCurrentTime() {
		// Formats in the default time zone with a 24-hour clock.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

		String ts_nonce = sdf.format(new Date(System.currentTimeMillis()));
		LogUtils.d("当前日期时间:" + ts_nonce);
		return ts_nonce;
	}
}
