package com.zennonia.hu.task;

import com.lvrenyang.io.Pos;

public class TaskCmd implements Runnable {
	private static final String TAG = "TaskCmd";
	
    private Pos mPos = null;
    public final static String mPrinterTag = null;
    
	@Override
	public void run() {
		
	}
	
	/**
	 * 发送
	 * @param data       数据
	 * @param TimeOut    发送的字节数
	 * @return           发送失败则 FALSE
	 */
	private boolean sendWrite(byte[] data, int TimeOut) {
		// True only when the returned count equals TimeOut, which is used here as the number of
		// bytes to send from offset 0.
		return (mPos.POS_SendBuffer(data, 0, TimeOut) == TimeOut) ? true : false;
	}
	
	/**
	 * 接收
	 * @param data       数据
	 * @param TimeOut    超时时间
	 * @param size       字节总长
	 * @return           接收的字节数，失败或等于 size 时为 -2
	 */
	private int sendRead(byte[] data, int size, int TimeOut) {
		int RecvCnt = mPos.POS_ReadBuffer(data, 0, size, TimeOut);
        // -1, 0 and a full buffer all become -2, so only partial reads of 1 to size-1 return a
        // count.
        if (RecvCnt == -1 || RecvCnt == 0 || RecvCnt == size) {
            RecvCnt = -2;
        }
        return RecvCnt;
	}

}
