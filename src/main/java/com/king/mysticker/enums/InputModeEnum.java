/*
 * Three input modes for element content, each carrying a fixed int code that getCode returns.
 */
package com.king.mysticker.enums;

/**
 * 元素内容的输入模式 (BaseElement.inputMode)
 */
public enum InputModeEnum {
    INPUT_USER(0),  // 手动输入
    INPUT_EXCEL(1), // Excel导入
    INPUT_AUTO(2);  // 序列号

    private final int code;

    InputModeEnum(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
