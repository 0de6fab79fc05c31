package com.zennonia.hu.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ToastUtil {

	private static final String TAG = "ToastUtil";

	private static final String LOG_FILE = "print_log.txt";

	public static void showShortToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Appends the message with a time stamp to print_log.txt in the app's files directory. It is
	 * called from the print thread, so it shows nothing.
	 */
	public static synchronized void saveLog(Context context, String msg) {
		Log.d(TAG, msg);
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
		try (FileWriter writer = new FileWriter(new File(context.getFilesDir(), LOG_FILE), true)) {
			writer.write(time + " " + msg + "\n");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
