/*
 * Int codes for a printer's status, running from -1 (unknown) through 0 and 1 to 2 (online).
 */
package com.prinonia.api.model;

public class PrinterStatus {
    /**
     * 未知
     */
    public static final int UNKNOWN = -1;
    /**
     * 未找到
     */
    public static final int NOT_FIND = 0;
    /**
     * 离线
     */
    public static final int OFFLINE = 1;
    /**
     * 在线
     */
    public static final int ONLINE = 2;
}
