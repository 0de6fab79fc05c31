/*
 * Keeps process-wide state shared across the app: permission and activity request codes, the
 * selected printer's name and address, connection flags, and two lists. The lists are private and
 * handed out through getters that build them on first use.
 */
package com.king.mysticker.print.base;

import android.text.TextUtils;

import com.king.mysticker.R;
import com.king.mysticker.print.bean.Language;
import com.king.mysticker.print.bean.ModelBase;

import java.util.ArrayList;

/**
 * 存储一些静态变量
 */
public class StaticVariable {
    public static int createLevel;

    public static final int GET_TARGETING_PERMISSIONS = 100; // 定位权限

    public static final int GET_CAMERA_PERMISSIONS = 101; // 摄像头权限


    public static final int SD_CARD_READ_AND_WRITE_PERMISSIONS = 102; // 安全卡读写

    public static final int POSITIONING_AND_SD_CARD_READ_AND_WRITE_PERMISSIONS = 103; // 定位和安全卡读写

    public static String PrintName = "";
    /**
     * These plain static fields hold printer and connection state; any code can change them, and
     * the values last only as long as the process.
     */
    public static String PrintMacAddress = "";//记录选中连接上的蓝牙信息

    public static boolean isConnected = false; //标记是否连接蓝牙

    public static boolean isReconnect = true;

    //语言列表
    private static ArrayList<Language> languageList;

    private static ArrayList<ModelBase> machineTypeList;

    /**
     * Searches by index and falls back to the first entry when none matches, so it never returns
     * null; with the single built-in entry, every level yields that entry.
     */
    public static ModelBase getModelBase(int level) {
        for (int i = 0; i < getMachineTypeList().size(); i++) {
            if (level == getMachineTypeList().get(i).getIndex()) {
                return getMachineTypeList().get(i);
            }
        }
        return getMachineTypeList().get(0);
    }

    public static ModelBase getModelBase(String machineName) {
        // Empty or null names skip the search and get the first entry.
        if (!TextUtils.isEmpty(machineName)) {
            for (int i = 0; i < getMachineTypeList().size(); i++) {
                if (machineName.equals(getMachineTypeList().get(i).getName())) {
                    return getMachineTypeList().get(i);
                }
            }
        }
        return getMachineTypeList().get(0);
    }

    public static ArrayList<ModelBase> getMachineTypeList() {
        if (machineTypeList == null) {
            machineTypeList = new ArrayList<>();
            machineTypeList.add(new ModelBase(1, "PDD", 10, 999, 10, 999, 0, 15, 0, 5));
        }
        return machineTypeList;
    }

    public static ArrayList<Language> getLanguageList() {
        // Each language pairs a display-string resource with a number from 0 to 5.
        if (languageList == null) {
            languageList = new ArrayList<>();
            languageList.add(new Language(R.string.follow_system, 0));
            languageList.add(new Language(R.string.simplified_chinese, 1));
            languageList.add(new Language(R.string.english, 2));
            languageList.add(new Language(R.string.korean, 3));
            languageList.add(new Language(R.string.russian, 4));
            languageList.add(new Language(R.string.arab, 5));
        }
        return languageList;
    }

    public static final int REQUEST_BLUETOOTH_CODE = 1;

    public static final int REQUEST_SELECT_SERIES = 3333;
}
