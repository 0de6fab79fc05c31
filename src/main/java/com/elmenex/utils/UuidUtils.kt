/*
 * Keeps one random identifier in SPUtils preferences under the key UUID. getOnlyUUid returns the
 * stored value, and only when it is empty does it generate 32 characters from lowercase letters
 * and digits, save them and return them.
 */
package com.elmenex.utils

import android.text.TextUtils
import com.blankj.utilcode.util.SPUtils
import java.util.Random

object UuidUtils {
    // 长度
    private val UUID_LENGTH = 32
    // 初始字符串
    private val BASE_UUID = "abcdefghijklmnopqrstuvwxyz0123456789"
    private val SP_KEY = "UUID"
    /**
     * 生成uuid并保存
     * @return
     */
    private fun getUUid(): String {
        val random = Random()  //使用Random中的nextInt方法来生成随机数
        val uuid = StringBuffer() // 拼接好的字符串
        for (i in 0 until UUID_LENGTH) {
            uuid.append(BASE_UUID[random.nextInt(BASE_UUID.length)])  //根据BASE_UUID的长度随机取一个字符
        }
        // Saving here lets later calls reuse this value instead of making a new one.
        SPUtils.getInstance().put(SP_KEY,uuid.toString())
        return uuid.toString()
    }

    fun getOnlyUUid():String{
        var uuid:String =SPUtils.getInstance().getString(SP_KEY, "")
        if (TextUtils.isEmpty(uuid)){
            uuid= getUUid()
        }
        return uuid
    }
}
