/*
 * Gzip-compresses input and returns the result as a Base64 string. It accepts three input forms: a
 * string in UTF-8, raw bytes, or a string in a named charset. Each method follows the same steps
 * and never throws. Any exception, including a null input or an unknown charset name, is caught
 * and ends in an empty string.
 */
package com.prinonia.api.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

import org.apache.commons.codec.binary.Base64;

public class GZipUtil {
	public static String gZip(String str) {
		GZIPOutputStream gzip = null;
		ByteArrayOutputStream out = null;
		try {
			out = new ByteArrayOutputStream();
			gzip = new GZIPOutputStream(out);
			gzip.write(str.getBytes("UTF-8"));
			// finish writes the gzip trailer, so the bytes read next form a complete stream.
			gzip.finish();
			gzip.close();
			byte[] bs = out.toByteArray();
			out.close();
			return Base64.encodeBase64String(bs);
		} catch (Exception e) {
		} finally {
			// The finally block closes both streams again after the normal path already did. If
			// that second close throws, its return of "" replaces even a successful result, since
			// a return in finally overrides one in try.
			try {
				if (gzip != null) {
					gzip.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				return "";
			}
		}
		return "";
	}

	/**
	 * Same steps as the string form, but compresses the bytes as given, with no charset
	 * conversion.
	 */
	public static String gZip(byte[] bytes) {
		GZIPOutputStream gzip = null;
		ByteArrayOutputStream out = null;
		try {
			out = new ByteArrayOutputStream();
			gzip = new GZIPOutputStream(out);
			gzip.write(bytes);
			gzip.finish();
			gzip.close();
			byte[] bs = out.toByteArray();
			out.close();
			return Base64.encodeBase64String(bs);
		} catch (Exception e) {
		} finally {
			try {
				if (gzip != null) {
					gzip.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				return "";
			}
		}
		return "";
	}

	/**
	 * charSet is a charset name passed to String.getBytes. An unknown name lands in the catch and
	 * yields "".
	 */
	public static String gZip(String str, String charSet) {
		GZIPOutputStream gzip = null;
		ByteArrayOutputStream out = null;
		try {
			out = new ByteArrayOutputStream();
			gzip = new GZIPOutputStream(out);
			gzip.write(str.getBytes(charSet));
			gzip.finish();
			gzip.close();
			byte[] bs = out.toByteArray();
			out.close();
			return Base64.encodeBase64String(bs);
		} catch (Exception e) {
		} finally {
			try {
				if (gzip != null) {
					gzip.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				return "";
			}
		}
		return "";
	}
}
