package com.king.mysticker.print.bean;

/**
 * A (tag, name) choice for the option pickers; the wheel shows the name.
 */
public class EncodingFormat {
    private int tag;
    private String name;

    public EncodingFormat(int tag, String name) {
        this.tag = tag;
        this.name = name;
    }

    public int getTag() {
        return tag;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
