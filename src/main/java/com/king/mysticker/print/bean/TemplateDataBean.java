/*
 * Groups the current printer choice, an int connection way plus the printer name, address and dpi,
 * into one mutable holder; the full constructor copies all four values and the no-arg one leaves
 * printWay at 0 and the strings null.
 */
package com.king.mysticker.print.bean;

public class TemplateDataBean {
    // 当前选中的打印连接方式
    private int printWay;
    // 当前选中的打印机名称
    private String printerName;
    // 当前选中的打印地址
    private String printerAddress;
    // 打印机的dpi
    private String dpi;

    public TemplateDataBean() {
    }

    /**
     * dpi is kept as a String, so a caller needing a number must parse it and handle null or
     * non-numeric text.
     */
    public TemplateDataBean(int printWay, String printerName, String printerAddress, String dpi) {
        this.printWay = printWay;
        this.printerName = printerName;
        this.printerAddress = printerAddress;
        this.dpi = dpi;
    }

    public int getPrintWay() {
        return printWay;
    }

    public void setPrintWay(int printWay) {
        this.printWay = printWay;
    }

    public String getPrinterName() {
        return printerName;
    }

    public void setPrinterName(String printerName) {
        this.printerName = printerName;
    }

    public String getPrinterAddress() {
        return printerAddress;
    }

    public void setPrinterAddress(String printerAddress) {
        this.printerAddress = printerAddress;
    }

    public String getDpi() {
        return dpi;
    }

    public void setDpi(String dpi) {
        this.dpi = dpi;
    }
}
