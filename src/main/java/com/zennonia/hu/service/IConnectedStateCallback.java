/*
 * WorkThread calls these when a connect succeeds or the link closes.
 */
package com.zennonia.hu.service;

import com.zennonia.hu.bean.BluetoothInfoBean;

public interface IConnectedStateCallback {

	void onDisconnected();
	
	void onConnected(BluetoothInfoBean infoBean);
}
