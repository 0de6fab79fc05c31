/*
 * Turns content, document and file URIs into file-system path strings, and saves bitmaps as JPEG
 * files. getPath sorts document URIs by provider authority. It either builds the path from the
 * document id or passes a MediaStore or downloads URI to getDataColumn, which reads the "_data"
 * column of the first row. getFilePath handles only the content and file schemes and swallows
 * query errors. onSaveBitmap writes under the external storage root and then asks the media
 * scanner to index the new file.
 */
package com.elmenex.utils

import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import com.blankj.utilcode.util.Utils
import com.elmenex.rxlibrary.R
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

object GetImagePath {

    fun getPath(context: Context, uri: Uri): String? {
        // DocumentProvider
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // ExternalStorageProvider
            if (isExternalStorageDocument(uri)) {
                // Document ids here look like "volume:relative/path". For "primary:DCIM/a.jpg",
                // split gives ["primary", "DCIM/a.jpg"] and the result is the external storage
                // root plus "/DCIM/a.jpg". The split breaks at every colon, so only the text up to
                // a second colon reaches split[1].
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":".toRegex()).toTypedArray()
                val type = split[0]

                if ("primary".equals(type, ignoreCase = true)) {
                    return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                }

                // TODO handle non-primary volumes
            } else if (isDownloadsDocument(uri)) {
                // DownloadsProvider
                val id = DocumentsContract.getDocumentId(uri)
                val contentUri = ContentUris.withAppendedId(
                    Uri.parse("content://downloads/public_downloads"),
                    java.lang.Long.valueOf(id)
                )
                return getDataColumn(context, contentUri, null, null)
            } else if (isMediaDocument(uri)) {
                // MediaProvider
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":".toRegex()).toTypedArray()
                val type = split[0]

                var contentUri: Uri? = null
                // The prefix of an id such as "image:42" picks the MediaStore table, and the row
                // is then matched by the number after the colon through the "_id=?" selection. Any
                // type other than image, video or audio leaves contentUri null.
                if ("image" == type) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else if ("video" == type) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                } else if ("audio" == type) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                }

                val selection = "_id=?"
                val selectionArgs = arrayOf(split[1])

                return getDataColumn(context, contentUri, selection, selectionArgs)
            }
        } else if ("content".equals(uri.scheme, ignoreCase = true)) {
            // MediaStore (and general)
            return if (isGooglePhotosUri(uri)) uri.lastPathSegment
            else getDataColumn(context, uri, null, null)

        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            // File
            return uri.path
        }

        // Reached for document URIs from other authorities, for non-primary external volumes, and
        // for schemes other than content and file.
        return null
    }

    /**
     * Returns the "_data" value of the first row, or null when the query gives no cursor or no
     * rows. The cursor is closed in finally on every path. Exceptions from the query, or from
     * getColumnIndexOrThrow when the column is absent, reach the caller.
     */
    private fun getDataColumn(context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?): String? {

        var cursor: Cursor? = null

        val column = "_data"
        val projection = arrayOf(column)

        try {
            cursor = context.contentResolver.query(uri!!, projection, selection, selectionArgs, null)
            if (cursor != null && cursor.moveToFirst()) {
                val index = cursor.getColumnIndexOrThrow(column)
                return cursor.getString(index)
            }
        } finally {
            if (cursor != null) cursor.close()
        }
        return null
    }

    private fun isExternalStorageDocument(uri: Uri): Boolean {
        return "com.android.externalstorage.documents" == uri.authority
    }

    private fun isDownloadsDocument(uri: Uri): Boolean {
        return "com.android.providers.downloads.documents" == uri.authority
    }

    private fun isMediaDocument(uri: Uri): Boolean {
        return "com.android.providers.media.documents" == uri.authority
    }

    private fun isGooglePhotosUri(uri: Uri): Boolean {
        return "com.google.android.apps.photos.content" == uri.authority
    }


    /**
     * 保存图片
     */
    fun onSaveBitmap(mBitmap: Bitmap) {
        val sdCard = Environment.getExternalStorageDirectory()
        // The folder is named by the app_name_en string resource and sits directly under the
        // external storage root. mkdir creates only this last level.
        val dirFile = File(sdCard, Utils.getApp().getString(R.string.app_name_en))//图片保存文件夹路径
        if (!dirFile.exists()) {//判断文件夹是否存在
            dirFile.mkdir()
        }
        // The name is the current time in milliseconds, so a save at 1234567 ms gives
        // "1234567.jpg". Two saves in the same millisecond target the same file.
        val fileName = System.currentTimeMillis().toString() + ".jpg"  //自定义文件名
        val myFilePic = File(dirFile, fileName)
        try {
            val fos = FileOutputStream(myFilePic)
            // Quality 100 is the highest JPEG setting. Errors opening or writing the file are
            // printed and not rethrown.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        Utils.getApp().sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + myFilePic)))//扫描文件
    }


    /**
     * Document URIs get no special handling here: a content URI is queried directly for
     * MediaStore's DATA column. Any exception, including a null cursor reaching the !! assertion,
     * is caught and yields null.
     */
    fun getFilePath(context: Context, uri: Uri): String? {
        if ("content".equals(uri.scheme, ignoreCase = true)) {
            //通過MediaStore.Images.Media.DATA獲取文件路劲
            val projection = arrayOf(MediaStore.Images.Media.DATA)
            var cursor: Cursor? = null
            try {
                cursor = context.contentResolver.query(uri, projection, null, null, null)
                val column_index = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index)
                }
            } catch (e: Exception) {
            } finally {
                cursor?.close()
            }

        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            return uri.path

        }
        return null
    }
}
