/*
 * Plain event payload with public fields: a type string naming the event, an integer code, a
 * message, a string result and an optional object of any kind. Each static type constant holds its
 * own name as its text, so events can be told apart by comparing strings.
 */
package com.king.core.view.util;

public class EventMessage {
    public String type;
    public int code;
    public String msg;
    public String result;
    public Object object;
    /**
     * Code value named as success; the constructors accept any int.
     */
    public static int SUCCESS_CODE = 1;
    public static String IMPORT_EXCEL_FROM_QQ_WECHAT = "IMPORT_EXCEL_FROM_QQ_WECHAT";
    public static String JUMP_TO_TEMPLATE_HISTORY = "JUMP_TO_TEMPLATE_HISTORY";
    public static String REFRESH_PERSONAL_TEMPLATE_LIST = "REFRESH_PERSONAL_TEMPLATE_LIST";
    public static String REFRESH_LOGIN_STATUS = "REFRESH_LOGIN_STATUS";
    public static String BLUETOOTH_STATUS_CHANGE = "BLUETOOTH_STATUS_CHANGE";
    public static String RECOGNIZED_LABEL_HEIGHT = "RECOGNIZED_LABEL_HEIGHT";
    public static String UPLOAD_LOCAL_TEMPLATE_SUCCEEDED = "UPLOAD_LOCAL_TEMPLATE_SUCCEEDED";

    public static String PRINT_SAVE_GUIDE = "PRINT_SAVE_GUIDE";

    /**
     * Leaves object null; the five-argument form attaches one.
     */
    public EventMessage(int code, String type, String msg, String result) {
        this.result = result;
        this.type = type;
        this.code = code;
        this.msg = msg;
    }

    public EventMessage(int code, String type, String msg, String result, Object object) {
        this.code = code;
        this.msg = msg;
        this.type = type;
        this.result = result;
        this.object = object;
    }
}
