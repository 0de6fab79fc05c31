package com.king.mysticker.print.bean;

/**
 * One entry of a font list: the name shown and the font's file name under files/dfonts/ (empty for
 * the built-in default font).
 */
public class Font {
    private String name;
    // 是否可用
    private boolean usable;
    private String lpath;

    public Font(String name, boolean usable, String lpath) {
        this.name = name;
        this.usable = usable;
        this.lpath = lpath;
    }

    public String getName() {
        return name;
    }

    public String getLpath() {
        return lpath;
    }
}
