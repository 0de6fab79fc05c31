/*
 * Persists strings as Java-serialized .config files under the app's files directory. Each category
 * (templates, template history, application data) has a folder whose name carries the current
 * series from SharePreUtil, plus an unsuffixed folder of the same name. Every save method writes
 * through saveValueToFile into the series folder only. Reads look there first and then fall back
 * to the unsuffixed folder. Listing and bulk deletes cover both folders, except that series 6 and
 * 7 list only their own folder. The series is read again on each call, so changing it sends later
 * calls to a different folder.
 */
package com.king.mysticker.utils;

import android.text.TextUtils;

import com.king.core.utils.LogUtils;
import com.king.mysticker.StickerApplication;
import com.king.mysticker.print.util.SharePreUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class TemplateCache {

    private static final String TAG = "TemplateCache";
    /**
     * Root for every cache folder. It is evaluated once when the class loads, so
     * StickerApplication.getInstance() must already return the application the first time this
     * class is used.
     */
    static File path = StickerApplication.getInstance().getFilesDir();

    public static String getTemplateData(String name){
        return getStrValueByName("TemplateCache",name);
    }

    public static boolean deleteTemplateDataAll(){
        // Clears the unsuffixed folder first and then the current series folder. The first file
        // that fails to delete ends the method with false; files already removed stay gone and
        // later files are left in place.
        File file = new File(path + "/TemplateCache/");
        if (file.exists()){
            for (File files : Objects.requireNonNull(file.listFiles())) {
                boolean delete = files.delete();
                if (!delete) {
                    return false;
                }
            }
        }
        File file1 = new File(path + "/TemplateCache" + SharePreUtil.getSeries()+"/");
        if (file1.exists()){
            for (File files : Objects.requireNonNull(file1.listFiles())) {
                boolean delete = files.delete();
                if (!delete) {
                    return false;
                }
            }
        }
        return true;
    }

    public static ArrayList<String> getTemplateDataList(){
        ArrayList<String> dateList = new ArrayList<>();
        File file1 = new File(path + "/TemplateCache" + SharePreUtil.getSeries()+"/");
        dateList.addAll(getValueListByFolder(file1));
        // For series 6 and 7 the unsuffixed folder is skipped, so only that series' own templates
        // are listed. For other series, the series entries come first, followed by the unsuffixed
        // ones.
        if (SharePreUtil.getSeries() != 6 && SharePreUtil.getSeries() != 7){
            File file = new File(path + "/TemplateCache/");
            dateList.addAll(getValueListByFolder(file));
        }
        return dateList;
    }

    public static boolean deleteTemplateData(String name){
        // The series copy takes priority: if it exists, its delete result is returned and an
        // unsuffixed file with the same name is left untouched. A name found in neither folder
        // counts as deleted and returns true.
        File file = new File(path + "/TemplateCache" +SharePreUtil.getSeries()+ "/" + name + ".config");
        if (file.exists()){
            return file.delete();
        }
        File file1 = new File(path + "/TemplateCache/" + name + ".config");
        if (file1.exists()){
            return file1.delete();
        }
        return true;
    }

    public static boolean saveTemplate(String str,String name){
        if (TextUtils.isEmpty(name)){
            // A blank name is replaced by the current time in milliseconds, which becomes the file
            // name.
            name = System.currentTimeMillis() + "";
        }
        LogUtils.e(TAG, "开始缓存数据到本地");
        return saveValueToFile(str,"TemplateCache",name);
    }

    public static ArrayList<String> getHistoryTemplateDataList(){
        ArrayList<String> dateList = new ArrayList<>();
        File file1 = new File(path + "/TemplateCacheHistory" +SharePreUtil.getSeries()+ "/");
        dateList.addAll(getValueListByFolder(file1));
        if (SharePreUtil.getSeries() != 6 && SharePreUtil.getSeries() != 7){
            File file = new File(path + "/TemplateCacheHistory/");
            dateList.addAll(getValueListByFolder(file));
        }
        return dateList;
    }

    public static boolean deleteHistoryTemplateData(String name){
        File file = new File(path + "/TemplateCacheHistory" +SharePreUtil.getSeries()+ "/" + name + ".config");
        if (file.exists()){
            return file.delete();
        }
        File file1 = new File(path + "/TemplateCacheHistory/" + name + ".config");
        if (file1.exists()){
            return file1.delete();
        }
        return true;
    }

    public static boolean deleteHistoryTemplateDataAll(){
        File file = new File(path + "/TemplateCacheHistory/");
        if (file.exists()){
            for (File files : Objects.requireNonNull(file.listFiles())) {
                boolean delete = files.delete();
                if (!delete){
                    return false;
                }
            }
        }
        File file1 = new File(path + "/TemplateCacheHistory" +SharePreUtil.getSeries()+ "/");
        if (file1.exists()){
            for (File files : Objects.requireNonNull(file1.listFiles())) {
                boolean delete = files.delete();
                if (!delete){
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean deleteOldestTemplateHistory(int maxCount){
        // Candidates come from the unsuffixed history folder (except for series 6 and 7) and from
        // the current series folder, so the limit counts files across both.
        List<File> fileList = new ArrayList<>();
        if (SharePreUtil.getSeries() != 6 && SharePreUtil.getSeries() != 7){
            File file = new File(path + "/TemplateCacheHistory/");
            if (file.exists()){
                for (File files : file.listFiles()) {
                    fileList.add(files);
                }
            }
        }
        File file1 = new File(path + "/TemplateCacheHistory" +SharePreUtil.getSeries()+ "/");
        if (file1.exists()){
            for (File files : file1.listFiles()) {
                fileList.add(files);
            }
        }
        // Sorts newest first: a file with an earlier lastModified compares as greater and moves
        // toward the end.
        Collections.sort(fileList, new Comparator<File>() {
            @Override
            public int compare(File o1, File o2) {
                if (o1.lastModified() < o2.lastModified()){
                    return 1;
                }else if (o1.lastModified() == o2.lastModified()){
                    return 0;
                }else{
                    return -1;
                }
            }
        });
        // Deletion starts at index maxCount - 1, so the newest maxCount - 1 files remain. For
        // example, with maxCount 3 and five files, indices 2, 3 and 4 are deleted and two files
        // stay. Nothing is deleted when maxCount is zero or negative or there are fewer than
        // maxCount files. Failed deletes are ignored and true is returned regardless.
        if (fileList.size() >= maxCount && maxCount > 0){
            for (int i = maxCount - 1; i < fileList.size(); i++) {
                fileList.get(i).delete();
            }
        }
        return true;
    }

    public static boolean saveTemplateHistory(String str,String name){
        LogUtils.e(TAG, "开始缓存数据到本地");
        // Falls back to a millisecond timestamp for a blank name, the same way saveTemplate does.
        return saveValueToFile(str,"TemplateCacheHistory", TextUtils.isEmpty(name) ? System.currentTimeMillis() + "" : name);
    }

    public static String getApplicationData(String name){
        return getStrValueByName("ApplicationData",name);
    }

    public static boolean saveApplicationData(String str,String name){
        return saveValueToFile(str,"ApplicationData",name);
    }

    /**
     * 获取保存在本地的数据
     */
    private static String getStrValueByName(String folderName,String name) {
        String str;
        // Tries name.config in the series folder and then in the unsuffixed folder. If the file is
        // missing or unreadable in both, the result is an empty string, not null.
        str = getValueFromFile(new File(path + "/"+folderName + SharePreUtil.getSeries()+ "/" + name + ".config"));
        if (str != null) return str;
        str = getValueFromFile(new File(path + "/"+folderName + "/" + name + ".config"));
        if (str != null) return str;
        return "";
    }

    /**
     * Returns null when the file is absent or cannot be deserialized, such as a file not written
     * by ObjectOutputStream. Otherwise it returns the stored object's string form.
     */
    private static String getValueFromFile(File file){
        if (!file.exists()) {
           return null;
        }else {
            try (FileInputStream fis = new FileInputStream(file);
                 ObjectInputStream in = new ObjectInputStream(fis)) {
                return String.valueOf(in.readObject());
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.e(TAG, "获取数据异常" + e);
            }
        }
        return null;
    }
    private static List<String> getValueListByFolder(File fileParent){
        List<String> dateList = new ArrayList<>();
        if (fileParent.exists()){
            // A file that fails to read is still added, as a null entry, because getValueFromFile
            // reports errors by returning null instead of throwing. Entries appear in listFiles
            // order, which is unspecified.
            for (File file : fileParent.listFiles()) {
                try {
                    String value = getValueFromFile(file);
                    dateList.add(value);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.e(TAG, "获取数据异常" + e);
                }
            }
        }
        return dateList;
    }

    /**
     * Serializes str with ObjectOutputStream into name.config inside parentDir plus the current
     * series, creating the folder if needed. Any earlier contents are replaced, and the method
     * returns false if any step throws.
     */
    public static boolean saveValueToFile(String str,String parentDir,String name){
        File file = new File(path + "/" + parentDir + SharePreUtil.getSeries()+ "/");
        if (!file.exists()){
            file.mkdirs();
        }
        File file1 = new File(path + "/" + parentDir + SharePreUtil.getSeries()+ "/" + name + ".config");
        try {
            if (!file1.exists()) {
                file1.createNewFile();
            }
            try (FileOutputStream fos = new FileOutputStream(file1, false);
                 ObjectOutputStream out = new ObjectOutputStream(fos)) {
                out.writeObject(str);
                out.flush();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(TAG, "缓存数据异常" + e);
        }
        return false;
    }
}
