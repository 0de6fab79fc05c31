package com.king.mysticker.model;

/**
 * Long-press request (EventBus code 10): add an element of the given type with this content.
 */
public class LongPressAddViewBean {
    private int type;
    private String content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
