/*
 * Reads and writes app settings in one private SharedPreferences file named "defaultprinterinfo",
 * opened once when the class loads through the StickerApplication instance. That instance must
 * therefore already exist on first use. Typed getters and setters cover printer, font, account and
 * flag values, and each setter commits with apply(). The printer series is also held in a static
 * field, so setSeries and getSeries share state beyond the stored value. clear() and
 * clearLoginStatus() reset fixed subsets of keys.
 */
package com.king.mysticker.print.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.king.mysticker.StickerApplication;

import java.util.HashSet;
import java.util.Set;

public class SharePreUtil {

    private static final String FILE_NAME = "defaultprinterinfo";
    /**
     * Every accessor in this class shares this single instance.
     */
    private static SharedPreferences sp = StickerApplication.getInstance()
                                                            .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * following getString already sees the new value.
     */
    public static void setString(String key, String value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String getString(String key, String defaultVlaue) {
        return sp.getString(key, defaultVlaue);
    }

    public static void setInt(String key, int value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }


    /**
     * In-memory copy of the stored series; 0 means it has not been loaded yet.
     */
    private static int series;

    /**
     * Series IDs run from 1 to 8, which leaves 0 free to mean "no series chosen".
     */
    public final static int pt_50_series = 1;
    public final static int pt_66_series = 2;
    public final static int pt_80_series = 3;
    public final static int rfid_series  = 4;
    public final static int wide_series = 5;
    public final static int pt_210e_series = 6;
    public final static int q1_series = 7;
    public final static int pt801_series = 8;

    /**
     * Holds all eight series IDs in ascending order.
     */
    public final static int[] seires_all = {pt_50_series,pt_66_series,pt_80_series,rfid_series,wide_series,pt_210e_series,q1_series,pt801_series};

    /**
     * Plain mutable static that is not persisted, so it goes back to 0 whenever the process
     * restarts.
     */
    public static int scaleAlgo = 0;

    /**
     * Updates the cache and the stored "series" value together, which keeps getSeries consistent.
     */
    public static void setSeries(int series) {
        SharePreUtil.series = series;
        SharePreUtil.setInt("series", series);
    }

    public static int getSeries() {
        // While the cache is 0 this rereads the stored value on every call. After install it
        // returns 0 until setSeries runs. Once the cache is non-zero, the stored value is not read
        // again.
        if (series == 0) {
            series = SharePreUtil.getInt("series", 0);
        }

        return series;
    }

    //设置国家码
    public static void setAreaCode(int position) {
        setInt("area_code", position);
    }

    /**
     * Default 0 is the same value clear() writes back.
     */
    public static int getAreaCode() {
        return getInt("area_code", 0);
    }


    public static void setExcelpath(String _excelpath) {
        setString("excelpath", _excelpath);
    }

    public static String getExcelpath() {
        return getString("excelpath", "");
    }


    public static void setBluetoothName(String name) {
        setString("name", name);
    }

    public static String getBluetoothName() {
        return getString("name", "");
    }

    public static void setBluetoothAdress(String adress) {
        setString("adress", adress);
    }

    public static String getBluetoothAdress() {
        return getString("adress", "");
    }

    public static void setFontUsedPuth(String path)  {
        setString("font_used_puth",path);
    }

    public static String getFontUsedPuth() {
        return getString("font_used_puth","");
    }

    public static void setFontUsedName(String name) {
        setString("font_used_name",name);
    }
    public static String getFontUsedName() {
        return getString("font_used_name","");
    }

    public static void setSessionId(String sessionId) {
        setString("session_id",sessionId);
    }

    public static String getSessionId() {
        return getString("session_id","");
    }

    public static void setUserId(String userId) {
        setString("user_id",userId);
    }

    public static String getUserId() {
        return getString("user_id","");
    }

    public static void setUserName(String username) {
        setString("user_name",username);
    }

    public static String getUserName() {
        return getString("user_name","");
    }

    public static void setNickname(String nickname){
        setString("nick_name",nickname);
    }

    public static String getNickname(){
        return getString("nick_name","");
    }


    public static void setHeadImgUrl(String headImgUrl){
        setString("head_img_url",headImgUrl);
    }

    public static String getHeadImgUrl(){
        return getString("head_img_url","");
    }

    /**
     * 数据转换类型
     */
    public static void setDataConversion(int dataConversion){
        setInt("data_conversion", dataConversion);
    }

    /**
     * 获取数据转换类型，默认-1
     */
    public static int getDataConversion(){
       return getInt("data_conversion", -1);
    }


    /**首次使用APP标识**/
    public static void setFirstInstallation(boolean firstInstallation){
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("FirstInstallation", firstInstallation);
        editor.apply();
    }
    public static boolean getFirstInstallation(){
        // Returns false when the flag has never been written.
        return sp.getBoolean("FirstInstallation",false);
    }


    /**更新提示标识**/
    public static void setUpdateTips(boolean value){
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("UpdateTips", value);
        editor.apply();
    }
    /**
     * Returns false when the flag has never been written.
     */
    public static boolean getUpdateTips(){
        return sp.getBoolean("UpdateTips",false);
    }

    /**个人分类缓存**/
    public static void setPersonalClassification(Set<String> strings){
        SharedPreferences.Editor editor = sp.edit();
        editor.putStringSet("PersonalClassification", strings);
        editor.apply();
    }
    public static Set<String> getPersonalClassification(){
        // When the key is absent, a new empty HashSet is returned instead of null.
        return sp.getStringSet("PersonalClassification",new HashSet<>());
    }


    /**
     * Resets area code, Bluetooth address, font path and name, session, user id and user name.
     * Keys it does not touch keep their values, including "name", nickname, head image, series,
     * Excel path and the flags.
     */
    public static void clear() {
        setAreaCode(0);
        setBluetoothAdress("");
        setFontUsedPuth("");
        setFontUsedName("");
        setSessionId("");
        setUserId("");
        setUserName("");
    }

    /**
     * Clears only session, user id, user name and the personal classification set. Nickname and
     * head image URL are left as they are.
     */
    public static void clearLoginStatus() {
        setSessionId("");
        setUserId("");
        setUserName("");
        setPersonalClassification(new HashSet<>());
    }

}
