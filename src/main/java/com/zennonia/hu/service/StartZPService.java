package com.zennonia.hu.service;

import com.blankj.utilcode.util.Utils;

/**
 * Entry point for code that has no Context at hand, such as the print task reopening the link;
 * it hands out the same ZPrinterManager as ZPrinterManager.getInstance.
 */
public class StartZPService {

	private static final StartZPService INSTANCE = new StartZPService();

	public static StartZPService getInstance() {
		return INSTANCE;
	}

	public ZPrinterManager getPrinterManager() {
		return ZPrinterManager.getInstance(Utils.getApp());
	}
}
