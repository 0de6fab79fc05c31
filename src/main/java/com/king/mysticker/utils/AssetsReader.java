/*
 * Reads text and properties files from the app's assets. Each method opens the asset, reads all of
 * it, closes the stream in a finally block and swallows close errors. Any read failure returns a
 * fallback instead of throwing.
 */
package com.king.mysticker.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public class AssetsReader {
	/**
	 * readLine strips line breaks, so the lines are joined with no separator: "a\nb" gives "ab". A
	 * missing asset or an unsupported encoding name ends in the catch and returns defValue.
	 */
	public static String getTextFromFile(Context c, String assetsPath,String encoding,String defValue) {
		String Result = defValue;
		InputStream in = null;
		try {
			in = c.getAssets().open(assetsPath);
			BufferedReader Buff = new BufferedReader(new InputStreamReader(in,encoding));
			String Line;
			StringBuilder sb = new StringBuilder();
			while ((Line = Buff.readLine()) != null){
				sb.append(Line);
			}
			Result = sb.toString();
		} 
		catch (Exception e) 
		{
			Result = defValue;
		} 
		finally {
			if(in!=null){
				try {
					in.close();
				} 
				catch (Exception e2) {
				}
			}
		}
		return Result;
	}

	/**
	 * The whole file is loaded as Properties each call. defValue is returned only on an exception.
	 * A key that is absent gives null, because getProperty without a default returns null.
	 */
	public static String getConfig(Context c, String assetsPath, String key, String defValue) {
		String Result = defValue;
		InputStream in = null;
		try {
			in = c.getAssets().open(assetsPath);
			Properties proper = new Properties();  
			proper.load(in);
			Result = proper.getProperty(key);
		} catch (Exception e) {
			Result = defValue;
		} 
		finally {
			if(in!=null){
				try {
					in.close();
				} 
				catch (Exception e2) {
				}
			}
		}
		return Result;
	}

	/**
	 * This reads like getTextFromFile but uses the platform default charset and also joins lines
	 * without separators. On failure it prints the stack trace and returns "". Closing the
	 * BufferedReader also closes the underlying asset stream.
	 */
	public static String getFromAssets(Context context, String name) {
		BufferedReader bufReader = null;
		String result="";
		try {
			InputStreamReader mineResultReader = new InputStreamReader(context.getResources().getAssets().open(name));
			bufReader = new BufferedReader(mineResultReader);
			String line;
			while(null!=(line=bufReader.readLine())){
				result+=line;
			}

		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
		finally {
			if(bufReader!=null){
				try {
					bufReader.close();
				} 
				catch (Exception e2) {
				}
			}
		}
		return result;
	}
}
