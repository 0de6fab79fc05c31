/*
 * Finds spreadsheet and other document files on the device and turns content or file URIs into
 * file paths. readFileOld builds a MediaStore query from MIME types plus the .xls and .xlsx
 * suffixes and runs it on an io thread. It then adds spreadsheet files that getFilesArray finds in
 * the external cache directory and in a WeiXin download folder, skipping entries that
 * isExistAtList reports as already present, and hands the list to the callback on the main thread.
 * getFileFromUri sends content URIs to getFilePathFromContentUri, which reads the DATA column or,
 * when that column is absent, copies the stream into the external cache through
 * getPathFromInputStreamUri and createTemporalFileFrom.
 */
package com.king.mysticker.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.elmenex.utils.LogUtil;
import com.king.core.utils.LogUtils;
import com.king.mysticker.print.bean.FileBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 媒体库读取工具
 */
public class LocalFileTool {
    private static final String TAG = "LocalFileTool";
    /**
     * 图片类型数组 picType.
     */
    public static final String[] picType = { "image/bmp", "image/jpeg", "image/png" };
    /**
     * 视频类型 aviType.
     */
    public static final String[] aviType = { "video/3gpp", "video/x-ms-asf",
            "video/x-msvideo", "video/vnd.mpegurl", "video/x-m4v",
            "video/quicktime", "video/mp4", "video/mpeg" };
    /**
     * 音乐类型 volumType.
     */
    public static final String[] volumType = { "audio/x-mpegurl",
            "audio/mp4a-latm", "audio/x-mpeg", "audio/mpeg", "audio/ogg",
            "audio/x-wav", "audio/x-ms-wma" };
    /**
     * 文档类型 docType.
     */
    public static final String[] docType = { "application/msword",
            "application/pdf", "application/vnd.ms-powerpoint", "text/plain",
            "application/vnd.ms-works" };
    /**
     * excel类型.
     */
    public static final String[] excelType = { "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" };
    /**
     * 解压类型.
     */
    public static final String[] zipType = { "application/x-gtar",
            "application/x-gzip", "application/x-compress", "application/zip" };

    /**
     * Extract string based on URI
     * 根据URI抽取字符串
     * @param uri
     * @return
     */
    public static String getExtensionByPath(String uri) {
        // The last dot anywhere in the string counts, and only if it comes after the first
        // character. So "a.b.xlsx" gives "xlsx", "dir.v2/file" gives "v2/file", and ".hidden" or
        // "noext" fall back to "%20".
        int dot = uri.lastIndexOf('.');
        if ((dot > 0)) {
            return uri.substring(dot + 1);
        }

        return "%20"; // default extension
    }

    /**
     * 从媒体库、外部缓存目录和微信下载目录读取文件列表
     *
     */
    public static void readFileOld(String[] types, Context context, IReadCallBack callBack) {
        // Observable.just wraps the context so the map step runs on Schedulers.io(), keeping the
        // query and the folder walks off the main thread.
        Observable.just(context).map(con -> {
            ArrayList<FileBean> list = new ArrayList<>();
            Uri tableUri;
            tableUri = MediaStore.Files.getContentUri("external");
            // Only the DATA column, the file path, is requested, so cursor.getString(0) below
            // reads the path.
            String[] ARR2 = new String[] {
                    MediaStore.Files.FileColumns.DATA };
            StringBuilder str3=new StringBuilder();
            // Each type becomes a LIKE clause joined by OR, with a leading % so any MIME ending in
            // the value matches. For example, {"application/pdf"} gives "mime_type LIKE
            // '%application/pdf' OR _data LIKE '%.xls' OR _data LIKE '%.xlsx'".
            for(int i=0;i<types.length;i++){
                if(i!=0)str3.append(" OR ");
                str3.append(MediaStore.Files.FileColumns.MIME_TYPE)
                        .append(" LIKE '%")
                        .append(types[i])
                        .append("'");
            }
            // The suffix clauses catch spreadsheet files by their path even when the media store
            // records no MIME type, or another one, for them.
            ArrayList<String> suffix = new ArrayList<>();
            suffix.add(".xls");
            suffix.add(".xlsx");
            for(int i=0;i<suffix.size();i++){
                str3.append(" OR ")
                        .append(MediaStore.Files.FileColumns.DATA)
                        .append(" LIKE '%")
                        .append(suffix.get(i))
                        .append("'");
            }
            LogUtil.d(TAG,"[OLD] ARR2 ="+ ARR2+",str3="+str3);

            Cursor cursor= con.getContentResolver().query(tableUri, ARR2, str3.toString(), null, null);
            long t1=System.currentTimeMillis();
            // No sort order is given, so walking from the last row backwards makes the list the
            // reverse of the cursor order.
            // Without a media store (a null cursor) the folders below are still searched.
            if (cursor != null && cursor.moveToLast()) {
                do {
                    String path = cursor
                            .getString(0);
                    String fname="";
                    // A null or empty path leaves the name "", and the bean is still added;
                    // otherwise the name is the part after the last "/", e.g. "/sdcard/a/b.xls"
                    // gives "b.xls".
                    if(!TextUtils.isEmpty(path)){
                        String[] split = path.split("/");
                        fname=split[split.length-1];
                    }
                    FileBean fileBean = new FileBean(fname, path);
                    list.add(fileBean);
                } while (cursor.moveToPrevious());
            }

            if (cursor != null) cursor.close();

            LogUtils.e(TAG, "" + (System.currentTimeMillis() - t1));

            // Cache-folder files are added after the media-store hits. A file whose name or path
            // is already listed is dropped, so of two different files with the same name only the
            // first is kept.
            File cacheDir = context.getExternalCacheDir();
            if (cacheDir != null && cacheDir.exists()) {
                ArrayList<File> cacheFile = getFilesArray(cacheDir);
                for (File s : cacheFile) {
                    FileBean fileBean = new FileBean(s.getName(), s.getAbsolutePath());
                    if (!isExistAtList(list, fileBean.getName(), fileBean.getPath())) {
                        list.add(fileBean);
                    }
                }
            }
            File wxFile;
            File root;
            // Above API 33 the app-specific external files dir replaces the shared storage root;
            // if that call throws, the parent of the external cache dir is used instead.
            root = Environment.getExternalStorageDirectory();
            try {
                if (Build.VERSION.SDK_INT > 33) {
                    root = context.getExternalFilesDir(null);
                }
            } catch (Exception ignored) {
                root = context.getExternalCacheDir().getParentFile();
            }
            // The folder searched is <root>/Download/WeiXin, since DIRECTORY_DOWNLOADS is
            // "Download".
            wxFile = root == null ? null : new File(root.getAbsolutePath() + File.separator +Environment.DIRECTORY_DOWNLOADS+ File.separator +"WeiXin");

            if (wxFile != null && wxFile.exists()) {
                for (File f : getFilesArray(wxFile)) {
                    FileBean fileBean = new FileBean(f.getName(), f.getAbsolutePath());
                    if (!isExistAtList(list, fileBean.getName(), fileBean.getPath())) {
                        list.add(fileBean);
                    }
                }
            }
            return list;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(list->{
            callBack.callBack(list);
        });

    }

    /**
     * A match on either the name or the path counts as present; the scan is linear, so each check
     * costs the current list size.
     */
    private static boolean isExistAtList(ArrayList<FileBean> list, String fileMane, String filePath) {
        for (FileBean f : list) {
            if (f.getName().equals(fileMane) || f.getPath().equals(filePath)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Recurses into every subdirectory and keeps regular files ending in ".xls" or ".xlsx". The
     * test is case-sensitive, so "A.XLS" is left out. A null from listFiles, for an unreadable
     * folder or a non-directory, yields an empty list.
     */
    public static ArrayList<File> getFilesArray(File file) {
        File[] files = file.listFiles();

        ArrayList<File> rarList = new ArrayList<>();
        ArrayList<File> tmpList;
        if (files != null) {
            for (File value : files) {
                if (value.isFile()) {
                    String name = value.getName();
                    if (name.endsWith(".xls") || name.endsWith(".xlsx")) {
                        rarList.add(value);
                    }
                }
                if (value.isDirectory()) {
                    tmpList = getFilesArray(value);
                    rarList.addAll(tmpList);
                }
            }
        }
        return rarList;
    }


    public static String getFileFromUri(Context context, Uri uri) {
        if (uri == null) return null;
        String filePath;
        // A null scheme maps to "" and takes the default branch with "file", which treats the
        // URI's path as a file path.
        switch (uri.getScheme() != null ? uri.getScheme() : "") {
            case "content":
                filePath = getFilePathFromContentUri(context,uri);
                break;
            case "file":
            default:
                filePath = new File(uri.getPath()).getAbsolutePath();
                break;
        }
        return filePath;
    }

    /**
     * 从getContentResolver的uri中转换成filePath
     *
     * @param context context
     * @param uri     uri
     * @return 文件路径
     */
    public static String getFilePathFromContentUri(Context context, Uri uri) {
        if (uri == null) return null;

        // DISPLAY_NAME is requested too, so the copy fallback has a file name to use.
        String[] columns = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME};
        String filePath;
        Cursor cursor = context.getContentResolver().query(uri, columns, null, null, null);
        // Only the first row is read; a null or empty cursor gives a null path.
        if (cursor!= null && cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
            // getColumnIndex returns -1 when the provider does not offer the DATA column, which
            // sends the code to the copy branch.
            if (columnIndex > -1) {
                // 尝试获取文件的绝对路径，如果查询到文件则不为空
                filePath = cursor.getString(columnIndex);
            } else {
                // 没有绝对路径时，按显示名称把内容复制到缓存目录
                columnIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME);
                String name = cursor.getString(columnIndex);
                filePath =getPathFromInputStreamUri(context, uri,name);
            }
        } else {
            filePath = null;
        }
        // The copy branch runs while the cursor is still open, so the close comes after either
        // branch finishes.
        if (cursor != null) cursor.close();
        return filePath;
    }

    /**
     * 将uri的inputStream写入临时文件并返回文件路径
     *
     * @param context context
     * @param uri     uri
     * @param name    名称
     * @return 文件路径
     */
    public static String getPathFromInputStreamUri(Context context, Uri uri, String name) {
        InputStream inputStream = null;
        String filePath = null;

        // A URI without an authority returns null without opening a stream.
        if (uri.getAuthority() != null) {
            try {
                // Any failure while opening or copying is swallowed and leaves filePath null; the
                // finally block closes the stream in both cases.
                inputStream = context.getContentResolver().openInputStream(uri);
                // 把文件保存到外部缓存目录
                filePath = createTemporalFileFrom(context,inputStream, name).getPath();
            } catch (Exception e) {
            } finally {
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (Exception ignored) {
                }
            }
        }

        return filePath;
    }

    /**
     * 创建临时文件
     *
     * @param context context
     * @param inputStream inputStream
     * @param name        文件名
     * @return 文件
     * @throws IOException
     */
    public static File createTemporalFileFrom(Context context, InputStream inputStream, String name) throws IOException {
        File targetFile = null;

        if (inputStream != null) {
            int read;
            byte[] buffer = new byte[8 * 1024];
            File cacheDir = context.getExternalCacheDir();
            // new File(name).getName() keeps only the last path segment, so "../x/a.xls" becomes
            // "a.xls". The canonical-parent check then rejects a name such as "..", whose target
            // would not sit directly in the cache dir.
            targetFile = new File(cacheDir, new File(name).getName());
            // With no external cache dir the target is a relative path and the base is the
            // process's working directory, so the check still compares the two in the same frame.
            File baseDir = (cacheDir != null ? cacheDir : new File("")).getCanonicalFile();
            if (!baseDir.equals(targetFile.getCanonicalFile().getParentFile())) {
                throw new IOException("Invalid file name: " + name);
            }
            // An existing file with the same name is replaced by the new copy.
            if (targetFile.exists()) {
                targetFile.delete();
            }
            OutputStream outputStream = new FileOutputStream(targetFile);
            // copied turns true only after the whole copy and the flush, so any exception deletes
            // the partial file before the exception propagates.
            boolean copied = false;
            try {
                while ((read = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, read);
                }

                outputStream.flush();
                copied = true;
            } finally {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (!copied) {
                    targetFile.delete();
                }
            }
        }

        // Null when inputStream is null; otherwise the file in the cache dir that now holds the
        // stream's bytes.
        return targetFile;
    }

    /**
     * Receives the combined list that readFileOld collects, on the main thread.
     */
    public interface IReadCallBack {
        void callBack(List<FileBean> list);
    }
}
