/*
 * Message codes and Bundle key names for worker-thread messages; WorkThread uses the connect,
 * disconnect and connect-result codes. FIRMWARE is not final, so it can be reassigned at runtime.
 */
package com.zennonia.hu.service;

public class Global {

	public static String FIRMWARE = "FIRMWARE_FOLDER";

	public static final int MSG_ALLTHREAD_READY = 100300;

	public static final int MSG_INFO_BEAN = 100000;

	public static final String INTPARA1 = "intpara1";

	public static final String INTPARA2 = "intpara2";

	public static final String BYTESPARA1 = "bytespara1";

	public static final int MSG_WORKTHREAD_HANDLER_CONNECTBT = 100004;

	public static final int MSG_WORKTHREAD_HANDLER_DISCONNECTBT = 1000032;

	/**
	 * 连接结果
	 */
	public static final int MSG_WORKTHREAD_SEND_CONNECTBTRESULT = 100005;
}
