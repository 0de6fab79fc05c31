/*
 * Stores flags, numbers, strings and serialized objects in the app's default SharedPreferences.
 * Keys are either the constants declared here or strings from callers. Every write goes through
 * commit, which finishes the disk write before returning and reports success as a Boolean. Objects
 * are Java-serialized and saved as a Base64 string. getObject reverses that and returns null on
 * any read failure.
 */
package com.elmenex.utils

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.StreamCorruptedException

object PreUtils {

    //记录第一次登录
    const val FIRST_TIME_KEY = "FIRST_TIME"
    //记录是否显示引导页面
    const val IS_FIRST_GUIDE_UI = "is_first_guide"
    //选择商家，是否是第一次选择 显示列表栏还是矩阵
    const val IS_FIRST_CHOOSE_COLUMN = "is_first_choose"
    const val REGISTER_ID = "j_register_id"

    //商家，传感器类别
    const val CHANGE_SERIES_ID = "change_series_base"
    //广告banner
    const val ADVERTISING_DATA = "advertising"

    //是否保存紧急联系人
    const val IS_SAVE_CONTACT = "is_save_contact"

    const val LOCAL_CONNECT_BLE_LIST = "local_ble_list"

    /**
     * Every accessor opens the default preferences file for the context's package, so all keys
     * here share one store.
     */
    private fun getSharedPreferences(context: Context?): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(context)
    }

    /**
     * 判断是否第一次进入
     */
    fun isFirstTime(context: Context?, key: String?): Boolean {
        // Returns true only on the first call for a key: that call stores true, so later calls
        // read true and return false. For example, FIRST_TIME_KEY gives true once, then false
        // until the key is removed.
        val spf = getSharedPreferences(context)
        return if (spf.getBoolean(key, false)) {
            false
        } else {
            val editor = spf.edit()
            editor.putBoolean(key, true)
            editor.commit()
            true
        }
    }

    fun contains(context: Context?, key: String?): Boolean {
        val spf = getSharedPreferences(context)
        return spf.contains(key)
    }

    fun getInt(context: Context?, key: String?, defaultValue: Int): Int {
        val spf = getSharedPreferences(context)
        return spf.getInt(key, defaultValue)
    }

    fun putInt(context: Context?, key: String?, pValue: Int): Boolean {
        val spf = getSharedPreferences(context)
        val editor = spf.edit()
        editor.putInt(key, pValue)
        return editor.commit()
    }

    fun getLong(context: Context?, key: String?, defaultValue: Long): Long {
        val spf = getSharedPreferences(context)
        return spf.getLong(key, defaultValue)
    }

    /**
     * Returns null rather than defaultValue when the key is absent. This lets callers tell an
     * absent value from a stored 0.
     */
    fun getLong(context: Context?, key: String?, defaultValue: Long?): Long? {
        val spf = getSharedPreferences(context)
        return if (spf.contains(key)) {
            spf.getLong(key, 0L)
        } else {
            null
        }
    }

    fun putLong(context: Context?, key: String?, pValue: Long): Boolean {
        val spf = getSharedPreferences(context)
        val editor = spf.edit()
        editor.putLong(key, pValue)
        return editor.commit()
    }

    fun getBoolean(context: Context?, key: String?, defaultValue: Boolean): Boolean {
        val spf = getSharedPreferences(context)
        return spf.getBoolean(key, defaultValue)
    }

    fun putBoolean(context: Context?, key: String?, pValue: Boolean): Boolean {
        val spf = getSharedPreferences(context)
        val editor = spf.edit()
        editor.putBoolean(key, pValue)
        return editor.commit()
    }

    fun getString(context: Context?, key: String?, defaultValue: String?): String? {
        val spf = getSharedPreferences(context)
        return spf.getString(key, defaultValue)
    }

    fun putString(context: Context?, key: String?, pValue: String?): Boolean {
        val spf = getSharedPreferences(context)
        val editor = spf.edit()
        editor.putString(key, pValue)
        return editor.commit()
    }

    /**
     * objValue must be Serializable or null. Otherwise writeObject throws
     * NotSerializableException, an IOException, which is printed and leaves the stored key
     * unchanged because commit is never reached.
     */
    fun putObj(context: Context?, key: String?, objValue: Any?) {
        val spf = getSharedPreferences(context)
        val editor = spf.edit()
        val baos = ByteArrayOutputStream()
        var oos: ObjectOutputStream? = null
        try {
            oos = ObjectOutputStream(baos)
            oos!!.writeObject(objValue)
            // Base64.DEFAULT inserts line breaks into long output, and getObject decodes with the
            // same flag, which accepts them.
            val base64 =
                    Base64.encode(baos.toByteArray(), Base64.DEFAULT)
            val objectVal = String(base64)
            editor.putString(key, objectVal)
            editor.commit()
            try {
                baos.close()
                oos!!.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

        } catch (e: IOException) {
            e.printStackTrace()
            try {
                baos.close()
                oos?.close()
            } catch (e1: IOException) {
                e1.printStackTrace()
            }

        }

    }

    /**
     * Decodes the Base64 string written by putObj and deserializes it. The cast to T is unchecked,
     * so a stored object of another type fails only where the caller uses it. Corrupt data, I/O
     * errors and unknown classes are printed and end in null, as does a missing key.
     */
    fun <T> getObject(context: Context?, key: String?, clazz: Class<T>?): T? {
        val spf = getSharedPreferences(context)
        if (spf.contains(key)) {
            val objectVal = spf.getString(key, null)
            val buffer = Base64.decode(objectVal, Base64.DEFAULT)
            val bais = ByteArrayInputStream(buffer)
            var ois: ObjectInputStream? = null
            try {
                ois = ObjectInputStream(bais)
                val obj = ois.readObject()
                try {
                    bais.close()
                    ois.close()
                } catch (e1: IOException) {
                    e1.printStackTrace()
                }
                return obj as T
            } catch (e: StreamCorruptedException) {
                e.printStackTrace()
                try {
                    bais.close()
                    ois?.close()
                } catch (e1: IOException) {
                    e1.printStackTrace()
                }

            } catch (e: IOException) {
                e.printStackTrace()
                try {
                    bais.close()
                    ois?.close()
                } catch (e1: IOException) {
                    e1.printStackTrace()
                }

            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
                try {
                    bais.close()
                    ois?.close()
                } catch (e1: IOException) {
                    e1.printStackTrace()
                }

            }

        }
        return null
    }

    /**
     * Deletes the key and commits, so a later isFirstTime for that key returns true again.
     */
    fun remove(context: Context?, key: String?): Boolean {
        val spf = getSharedPreferences(context)
        val editor = spf.edit()
        editor.remove(key)
        return editor.commit()
    }
}
