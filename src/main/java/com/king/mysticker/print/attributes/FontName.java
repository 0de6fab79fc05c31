/*
 * Names a text font, defaulting to 黑体 with an empty file path; toString prints both fields.
 */
package com.king.mysticker.print.attributes;

/**
 * 字体名称
 */
public class FontName {
    /**
     * 字体名称，默认黑体
     */
    public String name = "黑体";

    /**
     * 字体文件路径
     */
    public String fontPath = "";

    @Override
    public String toString() {
        return "FontName{" +
                "name='" + name + '\'' +
                ", fontPath='" + fontPath + '\'' +
                '}';
    }
}
