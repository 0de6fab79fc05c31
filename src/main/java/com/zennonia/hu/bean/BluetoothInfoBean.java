package com.zennonia.hu.bean;

import java.io.Serializable;

/**
 * One Bluetooth printer. It travels in a Bundle between the app and the work thread, and Gson
 * stores lists of it under "local_ble_list", so it keeps a no-arg constructor and plain fields.
 */
public class BluetoothInfoBean implements Serializable {
	private static final long serialVersionUID = 1L;

	private String name;
	private String address;
	// Filled in by the work thread from the printer's READINFO reply, e.g. "200" or "300".
	private String dpi;
	// 1 when the last connect attempt opened the link, otherwise 0.
	private int result;
	// True for a device already bonded with the phone.
	private boolean isMatched;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getDpi() {
		return dpi;
	}

	public void setDpi(String dpi) {
		this.dpi = dpi;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public boolean isMatched() {
		return isMatched;
	}

	public void setMatched(boolean matched) {
		isMatched = matched;
	}
}
