/*
 * Keeps one Bluetooth printer link in static state and runs connect and disconnect requests on a
 * looper thread of its own. The constructor creates the BTPrinting link once, then submits MyTask
 * to a pool; that pool thread prepares a Looper and the WorkHandler. Until the handler exists,
 * connectBt, disconnectBt and handleCmd only log and drop the request. A connect opens the link,
 * reads the DPI, notifies the callback, posts the result to the target handler and broadcasts.
 * Print methods queue print tasks on the same pool, and each one shares the static Pos.
 */
package com.zennonia.hu.service;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.king.core.utils.LogUtils;
import com.lvrenyang.io.BTPrinting;
import com.lvrenyang.io.Pos;
import com.lvrenyang.io.base.IOCallBack;
import com.zennonia.hu.bean.BluetoothInfoBean;
import com.zennonia.hu.bean.PrintParamsBean;
import com.zennonia.hu.task.MyNewTaskPosPrint;
import com.zennonia.hu.task.TaskCmd;
import com.zennonia.hu.utils.StringUtil;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class WorkThread{

	private static final String TAG = "WorkThread";

	private static final String READ_INFO_CMD = "READINFO\r\n";

	/**
	 * Static, so the last callback set on any instance is the one used by OnClose and by the
	 * connect handler.
	 */
	private static IConnectedStateCallback mStateCallback;

	/**
	 * Pos is rebound to m_bt with Set before each open.
	 */
	private static Pos m_pos = new Pos();
	private static BTPrinting m_bt;
	private static Context mContext = null;
	/**
	 * Holds the address of the latest connect attempt, even one that failed.
	 */
	public static String btAddr = null;
	private static Handler mTargetHandler;
	/**
	 * Set while a connect message is handled and cleared in finally; a connect message arriving
	 * while it is set is ignored.
	 */
	private static boolean isConnecting;

	private static Handler mWorkHandler;
	private static boolean mThreadInitOK;


	private static Looper mLooper;

	private TaskCmd mCmd = null;

	/**
	 * MyTask occupies one of these threads for as long as its looper runs; print tasks use the
	 * others.
	 */
	private ExecutorService mExecutorPool=Executors.newScheduledThreadPool(30);

	/**
	 * The context and target handler are static, so each new instance replaces them for all
	 * instances.
	 */
	public WorkThread(Context context, Handler target) {
		mContext = context;
		mThreadInitOK=false;
		mTargetHandler = target;

		// Only the first construction creates the link and registers its close callback.
		if (m_bt == null) {
			m_bt = new BTPrinting();
			m_bt.SetCallBack(new IOCallBack() {

				@Override
				public void OnOpen() {
				}

				@Override
				public void OnOpenFailed() {

				}

				@Override
				public void OnClose() {
					if (mStateCallback != null) {
						mStateCallback.onDisconnected();
					}
				}
			});
		}
		// The handler is built on the pool thread, so calls made right after construction can find
		// it still null.
		mExecutorPool.submit(new MyTask());
	}

	/**
	 * 蓝牙打开
	 * @param szBtAddress 打印机蓝牙地址
	 * @return true表示连接成功
	 */
	public boolean OpenBlueTooth(String szBtAddress) {
		// The link is closed here, before the synchronous open.
		m_bt.Close();
		m_pos.Set(m_bt);
		// Blocks the calling thread; unlike connectBt it reads no DPI and notifies neither the
		// callback nor the target handler.
		return m_bt.Open(szBtAddress, mContext);
	}

	public void setConnectStateCallback(IConnectedStateCallback callback) {
		mStateCallback = callback;
	}

	public void myRun() {

		// The looper is tied to this pool thread; loop() blocks until quit() stops it.
		Looper.prepare();
		mLooper = Looper.myLooper();
		mWorkHandler = new WorkHandler();
		mThreadInitOK=true;
		Looper.loop();

	}

	/**
	 * Clearing mLooper makes later connect, disconnect and command requests be refused.
	 */
	public void quit() {
		try {
			if (mLooper != null) {
				mLooper.quit();
				mLooper=null;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public class MyTask implements Runnable {

		@Override
		public void run() {
			myRun();
		}

	}

	public void disconnectBt() {

		// The close runs on the worker thread, not the caller's.
		if (mWorkHandler != null && mLooper != null) {
			Message msg = mWorkHandler.obtainMessage(Global.MSG_WORKTHREAD_HANDLER_DISCONNECTBT);
			mWorkHandler.sendMessage(msg);

		}else {

			if (mWorkHandler==null) {
				Log.v(TAG, "workHandler is null pointer");
			}

			if (mLooper==null) {
				Log.v(TAG, "mLooper is null pointer");
			}
		}

	}

	/**
	 * 蓝牙连接
	 */
	public boolean connectBt(BluetoothInfoBean infoBean) {

		// True means only that the request was queued; the outcome comes later as
		// MSG_WORKTHREAD_SEND_CONNECTBTRESULT on the target handler.
		if (mWorkHandler != null && mLooper != null && infoBean!=null) {

			Bundle ent = new Bundle();
			Message msg = mWorkHandler.obtainMessage(Global.MSG_WORKTHREAD_HANDLER_CONNECTBT);
			ent.putSerializable("infoBean", infoBean);
			msg.setData(ent);
			mWorkHandler.sendMessage(msg);
			return true;
		} else {

			if (mWorkHandler==null) {
				Log.v(TAG, "workHandler is null pointer");
			}

			if (mLooper==null) {
				Log.v(TAG, "mLooper is null pointer");
			}
			return false;
		}
	}

	public boolean isConnected() {

		if (m_bt.IsOpened()) {
			return true;
		}
		return false;
	}

	/**
	 * Sends READINFO and reads up to 18 bytes, waiting up to 1000 ms. If the decoded text is
	 * shorter than 13 characters, substring throws; on the connect path the connect is then
	 * reported as failed.
	 */
	public static String getPrinterDpi() {

		String str = "";
		// The command is sent as GBK bytes.
		byte[] bytesCmd = StringUtil.strToGbkBytes(READ_INFO_CMD);
		int temp = m_pos.POS_SendBuffer(bytesCmd, 0, bytesCmd.length);
		byte[] bytes = new byte[18];
		// Unfilled slots of the 18-byte buffer stay zero and are decoded along with the reply.
		temp = m_pos.POS_ReadBuffer(bytes, 0, 18, 1000);

		str = StringUtil.gbkBytesToStr(bytes);
		LogUtils.d("str = " + str);
		// Returns the three characters at indexes 10 to 12.
		return str.substring(10, 13);
	}

	/**
	 * Posts any code, but WorkHandler acts only on the connect and disconnect codes; other codes
	 * hit default and are dropped.
	 */
	public void handleCmd(int what, Bundle data) {
		if (mWorkHandler != null && mLooper != null) {
			Message msg = mWorkHandler.obtainMessage(what);
			msg.setData(data);
			mWorkHandler.sendMessage(msg);

		} else {
			if (mWorkHandler == null) {
				Log.v(TAG, "workHandler is null pointer");
			}

			if (mLooper == null) {
				Log.v(TAG, "mLooper is null pointer");
			}
		}

	}

	/**
	 * Print tasks run on pool threads, alongside the worker thread, and all use the shared Pos.
	 */
	public void  MyPrinter(Handler mUiHandler) {
		mExecutorPool.submit(new MyNewTaskPosPrint(m_pos,mContext,mUiHandler));
	}
	public void  MyPrinter(Handler mUiHandler,String tag) {
		mExecutorPool.submit(new MyNewTaskPosPrint(m_pos,mContext,mUiHandler,tag));

	}
	public void print(PrintParamsBean printParams, Bitmap bitmap, int count){
		mExecutorPool.submit(new MyNewTaskPosPrint(m_pos,mContext,printParams,bitmap,count));
	}
	public void printByte(Bitmap bitmap, PrintParamsBean printParams, byte[] bytes){
		mExecutorPool.submit(new MyNewTaskPosPrint(m_pos,mContext,printParams,bitmap,bytes));
	}
	public void print(PrintParamsBean printParams, List<Bitmap> bitmaps, int count){
		mExecutorPool.submit(new MyNewTaskPosPrint(m_pos,mContext,printParams,bitmaps,count));
	}

	/**
	 * Created inside myRun, so it is bound to that thread's Looper.
	 */
	private static class WorkHandler extends Handler {

		/**
		 * True only when every one of nLength bytes was sent.
		 */
		private boolean sendWrite(byte[] bytesCmd, int nLength) {

			int temp = m_pos.POS_SendBuffer(bytesCmd, 0, nLength);
			if (temp == nLength) {
				return true;
			} else {
				return false;
			}

		}

		/**
		 * Returns -2 when the read gives -1, 0 or exactly nLength, otherwise the count: with
		 * nLength 8, reading 5 gives 5, reading 8 gives -2.
		 */
		private int sendRead(byte[] buf, int nLength, int nDelayMills) {

			int temp = m_pos.POS_ReadBuffer(buf, 0, nLength, nDelayMills);
			if (temp == -1 || temp == 0 || temp == nLength) {
				return -2;
			} else {
				return temp;
			}
		}

		/**
		 * Reads one byte at a time with a 100 ms timeout into bytes at offset nTmp. nWait goes up
		 * by 10 each pass and is reset by every byte, so nDelayMills 1000 allows 100 idle passes.
		 * Once len bytes have arrived, a reply shorter than 8 bytes gives false; otherwise indexes
		 * 1 to len-1 are compared, skipping index 0.
		 */
		private boolean waitPrinterAck(byte[] bytes, int nLength, byte[] headAckBytes, int nDelayMills) {
			// 等待打印机应答，每次读到数据后重新计时
			int n = 0 ;
			int nTmp = 0;
			int nWait = 0;
			int len=headAckBytes.length;

			do {

				n = m_pos.POS_ReadBuffer(bytes, nTmp, 1, 100);
				if (n>0) {
					nTmp+=n;
					if (nTmp>=len) {
						if (len>=8) {
							for (int i = 1; i < len; i++) {
								if (headAckBytes[i] != bytes[i]) {
									return false;
								}
							}
							return true;
						}
						return  false;

					}
					nWait = 0;
				}
				nWait += 10;
			} while (nWait < nDelayMills && nTmp < len && nTmp < nLength);
			return false;
		}
		/**
		 * Returns true for any tag, so it never turns a successful connect into a failure.
		 */
		private boolean checkPrinterValid(String tag) {

			return true;
		}

		@Override
		public void handleMessage(Message msg) {
			boolean result = false;

			switch (msg.what) {

				case Global.MSG_WORKTHREAD_HANDLER_CONNECTBT:
					if (!isConnecting) {
						isConnecting = true;
						try {

							// Pos must point at the link before the open and the DPI read use it.
							m_pos.Set(m_bt);

							Bundle bundle = msg.getData();
							// Read under the same key that connectBt stores it with.
							BluetoothInfoBean infoBean = (BluetoothInfoBean) bundle.getSerializable("infoBean");
							result = m_bt.Open(infoBean.getAddress(), mContext);
							btAddr = infoBean.getAddress();
							if (result) {
								try {
									// A failed DPI read closes the link and reports the connect as
									// failed.
									String dpi = getPrinterDpi();
									infoBean.setDpi(dpi);
								} catch (Exception e) {
									e.printStackTrace();
									m_bt.Close();
									result = false;
								}
							}
							if (result) {
								if (mStateCallback != null) {
									// The callback runs before the result message is posted.
									mStateCallback.onConnected(infoBean);
								}
								//判断是否兼容该打印机
								result = checkPrinterValid(TaskCmd.mPrinterTag);
							}

							LogUtils.e(TAG, "------------Open-1--->" + result);
							// arg1 carries 1 or 0, and the bean travels under the key "infoBeans".
							Message message= mTargetHandler.obtainMessage(Global.MSG_WORKTHREAD_SEND_CONNECTBTRESULT);
							message.arg1 = result?1:0;
							infoBean.setResult(result ? 1 : 0);
							Bundle data = new Bundle();
							data.putSerializable("infoBeans", infoBean);
							message.setData(data);
							mTargetHandler.sendMessage(message);
							if (mContext!=null) {
								// Broadcast on success and failure alike.
								mContext.sendBroadcast(new Intent("connect").putExtra("BlueName",infoBean.getName()));
							}

						} catch (Exception e) {
							// An exception here, such as a null bean, skips the result message and
							// the broadcast, and the finally still clears isConnecting.
							e.printStackTrace();

						}finally {

							isConnecting = false;
						}


					}
					break;
				case Global.MSG_WORKTHREAD_HANDLER_DISCONNECTBT:
					try {
						m_bt.Close();
						if (mContext!=null) {
							// The extra carries the message code, not a link state.
							mContext.sendBroadcast(new Intent("close").putExtra("BlueStatus",msg.what));
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;

				default:
					break;
			}

		}

	}
}
