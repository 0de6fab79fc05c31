package com.king.mysticker.print.bean;

/**
 * A language choice: the string resource of its name and its language code (0 follows the system).
 */
public class Language {
    private int nameRes;
    private int code;

    public Language(int nameRes, int code) {
        this.nameRes = nameRes;
        this.code = code;
    }
}
