/*
 * Holds one region entry as four plain strings, code, en, locale and zh, behind getters and
 * setters; nothing is checked or derived, and each field stays null until its setter runs.
 */
package com.king.mysticker.print.bean;

public class NationalRegion {
    private String code;
    private String en;
    private String locale;
    private String zh;

    public String getCode() {
        return code;
    }

    public String getEn() {
        return en;
    }

    public String getLocale() {
        return locale;
    }

    public String getZh() {
        return zh;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }
}
