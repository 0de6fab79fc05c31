package com.zennonia.hu.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.elmenex.model.EventCenter;

import org.greenrobot.eventbus.EventBus;

/**
 * Process-wide owner of the one WorkThread. The work thread reports each connect attempt to this
 * manager's handler, which passes it on to the app as EventBus event 2 (connected) or 3 (not
 * connected), carrying the BluetoothInfoBean.
 */
public class ZPrinterManager {

	private static ZPrinterManager sInstance;

	private final WorkThread mWorkThread;

	private ZPrinterManager(Context context) {
		mWorkThread = new WorkThread(context, new ConnectResultHandler());
	}

	public static synchronized ZPrinterManager getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new ZPrinterManager(context.getApplicationContext());
		}
		return sInstance;
	}

	public WorkThread getWorkThread() {
		return mWorkThread;
	}

	/**
	 * Runs on the main thread, so receivers may touch views.
	 */
	private static class ConnectResultHandler extends Handler {

		ConnectResultHandler() {
			super(Looper.getMainLooper());
		}

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == Global.MSG_WORKTHREAD_SEND_CONNECTBTRESULT) {
				Object infoBean = msg.getData().getSerializable("infoBeans");
				EventBus.getDefault().post(new EventCenter<>(msg.arg1 == 1 ? 2 : 3, infoBean));
			}
		}
	}
}
