/*
 * Stores strings as Java-serialized objects in files named <key>.config inside a NetworkCache
 * folder under the app's files directory, and reads, lists or deletes them. saveTemplate creates
 * the folder if needed and overwrites the file. getTemplateData and getTemplateDataList read each
 * file with ObjectInputStream and turn the object into a String. The folder root is taken from the
 * application instance when the class loads, so that instance must exist before first use.
 */
package com.king.mysticker.utils;

import com.king.core.utils.LogUtils;
import com.king.mysticker.StickerApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

public class NetworkCache {
    private static final String TAG = "NetworkCache";
    /**
     * Resolved once at class load; every path below is built from it by string concatenation.
     */
    static File path = StickerApplication.getInstance().getFilesDir();//获取到files目录

    /**
     * 传递过来的是模板标识符,
     * 获取NetworkCache文件夹下面的文件信息
     *
     * @param name
     */
    public static String getTemplateData(String name) {
        LogUtils.e(TAG, "开始从本地缓存获取数据");
        LogUtils.e(TAG, path.getAbsolutePath());
        // The name goes into the path as given, e.g. "abc" gives files/NetworkCache/abc.config.
        File templateData = new File(path + "/NetworkCache/" + name + ".config");
        templateData.getAbsolutePath();
        LogUtils.e(TAG, templateData.getAbsolutePath());
        // A missing file and a failed read both return "", so callers cannot tell the two apart.
        if (!templateData.exists()) {
            return "";
        }
        try {
            LogUtils.e(TAG, "从本地加载数据");
            try (FileInputStream fis = new FileInputStream(templateData);
                 ObjectInputStream in = new ObjectInputStream(fis)) {
                Object obj = in.readObject();
                return String.valueOf(obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(TAG, "获取数据异常" + e.toString());
        }
        return "";
    }

    /**
     * 删除一个模板数据
     *
     * @param name
     */
    public static boolean deleteTemplateData(String name) {
        File file = new File(path + "/NetworkCache/" + name + ".config");
        if (file.exists()) {
            // True also when no file exists, so the result means the file is absent afterwards
            // unless delete fails.
            return file.delete();
        } else {
            return true;
        }
    }

    /**
     * 删除所有的模板数据
     */
    public static void deleteTemplateDataAll() {
        File file = new File(path + "/NetworkCache/");
        if (file.exists()) {
            // Only the direct entries are deleted; the NetworkCache folder itself stays.
            File[] files = file.listFiles();
            for (File file1 : files) {
                file1.delete();
            }
        }
    }

    /**
     * 获取模板数据列表
     */
    public static ArrayList<String> getTemplateDataList() {
        ArrayList<String> list = new ArrayList<>();
        File file = new File(path + "/NetworkCache/");
        if (file.exists()) {
            File[] files = file.listFiles();
            // A file that fails to deserialize is logged and skipped; the list order follows
            // listFiles, which sets no order.
            for (File file1 : files) {
                try {
                    LogUtils.e(TAG, "从本地加载数据");
                    try (FileInputStream fis = new FileInputStream(file1);
                         ObjectInputStream in = new ObjectInputStream(fis)) {
                        Object obj = in.readObject();
                        list.add(String.valueOf(obj));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.e(TAG, "获取数据异常" + e.toString());
                }
            }
        }
        return list;
    }


    /**
     * 传递过来的是模板标识符
     *
     * @param json json
     * @param key  key  // json 缓存到本地
     */
    public static boolean saveTemplate(String json, String key) {
        LogUtils.e(TAG, "开始缓存数据到本地");
        File file = new File(path + "/NetworkCache/");
        // If the folder cannot be made, createNewFile throws, and the catch returns false.
        if (!file.exists()) {
            file.mkdirs();
        }
        File file1 = new File(path + "/NetworkCache/" + key + ".config");
        try {
            if (!file1.exists()) {
                file1.createNewFile();
            }
            // Append false truncates the file, so each save replaces the earlier content with one
            // serialized String, matching the single readObject on load.
            try (FileOutputStream fos = new FileOutputStream(file1, false);
                 ObjectOutputStream out = new ObjectOutputStream(fos)) {
                out.writeObject(json);
                out.flush();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(TAG, "缓存数据异常" + e.toString());
            return false;
        }
    }

}
