/*
 * Stores five string fields for one record and exposes a column-name array whose order, Time,
 * Serial Number, Record, ATQA, Size, matches the order the fields are declared in.
 */
package com.king.mysticker.print.bean;

@Deprecated
public class RfidTidBean {
    private String time;// 时间
    private String serialNumber;  // 序列号
    private String record;
    private String atqa;
    private String size;
    /**
     * The array is public, static and not final, so getExcelColumnNames returns this one shared
     * array and a write to any element is seen by every caller.
     */
    public static String[] excelColumnNames = {"Time", "Serial Number", "Record", "ATQA", "Size"};

    public String[] getExcelColumnNames() {
        return excelColumnNames;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getRecord() {
        return record;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public String getAtqa() {
        return atqa;
    }

    public void setAtqa(String atqa) {
        this.atqa = atqa;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }
}
