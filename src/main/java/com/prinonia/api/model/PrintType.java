/*
 * String constants for PrintDataDto's printType field, one for each of three print modes.
 */
package com.prinonia.api.model;

public class PrintType {

	/**
	 * 图片打印
	 */
	public static final String IMAGE = "image";
	/**
	 * 模板打印
	 */
	public static final String TEMPLATE = "template";
	/**
	 * tspl打印，一般用于热敏打印
	 */
	public static final String TSPL = "tspl";
}
