/*
 * Sizes and empties the app's internal cache directory, and also its external cache directory when
 * external storage is mounted. getCacheDirs picks the directories, getFolderSize sums file lengths
 * recursively, getFormatSize turns the byte count into a two-decimal string, and deleteDir removes
 * contents depth-first.
 */
package com.elmenex.utils

import android.content.Context
import android.os.Environment
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 功能: 计算、清除应用的缓存（内部缓存与外部缓存目录）
 */
object DataCleanManagerUtils {

    fun getTotalCacheSize(context: Context?): String {
        var size = 0L
        for (dir in getCacheDirs(context)) {
            size += getFolderSize(dir)
        }
        return getFormatSize(size)
    }

    fun clearAllCache(context: Context?) {
        for (dir in getCacheDirs(context)) {
            deleteDir(dir)
        }
    }

    private fun getCacheDirs(context: Context?): List<File> {
        // A null context yields no directories, so the size reads 0KB and clearing does nothing.
        if (context == null) {
            return emptyList()
        }
        val dirs = arrayListOf(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            context.externalCacheDir?.let { dirs.add(it) }
        }
        return dirs
    }

    private fun getFolderSize(file: File): Long {
        if (file.isFile) {
            return file.length()
        }
        // listFiles returns null for a missing or unreadable directory, which counts as 0 bytes.
        return file.listFiles()?.sumOf { getFolderSize(it) } ?: 0L
    }

    /**
     * Empties the directory; the cache directory itself stays.
     */
    private fun deleteDir(dir: File) {
        dir.listFiles()?.forEach {
            if (it.isDirectory) {
                // Children go first because File.delete fails on a non-empty directory.
                deleteDir(it)
            }
            it.delete()
        }
    }

    /**
     * Sizes below 1 KB show as 0KB.
     */
    private fun getFormatSize(size: Long): String {
        val units = arrayOf("KB", "MB", "GB", "TB")
        var value = size / 1024.0
        var unit = 0
        // Example: 3,145,728 bytes is 3072 KB, which divides once to 3.00MB; the loop stops at TB
        // however large the value.
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        if (unit == 0 && value < 1) {
            return "0KB"
        }
        return BigDecimal(value).setScale(2, RoundingMode.HALF_UP).toPlainString() + units[unit]
    }
}
