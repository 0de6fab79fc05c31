/*
 * Enumerates the nine control kinds, codes 1 to 9, each paired with a Chinese description of its
 * property set.
 */
package com.king.mysticker.enums;

/**
 * 控件类型枚举
 */
public enum ElementTypeEnum {
    TEXT(1, "文本属性"),
    BARCODE(2, "一维码属性"),
    QRCODE(3, "二维码属性"),
    IMAGE(4, "图片属性"),
    TABLE(5, "表格属性"),
    LINE(6, "线属性"),
    RECT(7, "框属性"),
    LOGO(8, "LOGO属性"),
    DATETIME(9, "日期属性");


    private int code;
    private String msg;

    ElementTypeEnum(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    /**
     * Setters change the shared enum constant itself, so every user of that constant sees the new
     * value.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
