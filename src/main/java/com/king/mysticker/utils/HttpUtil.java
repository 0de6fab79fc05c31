/*
 * Static HTTP helpers for the app's backend. Each request method resolves a path against urlHead,
 * or uses an absolute http/https URL as given, then adds shared query fields such as session,
 * timestamp and language. It logs the request through showRequestUrl, sends it asynchronously
 * through OkHttpUtils and reports the outcome through one HttpPostCallBack method. The full post
 * variant can answer from NetworkCache while offline, and after a successful response it writes to
 * that cache through cacheData and storingData. getLanguage and the two locale methods derive the
 * language field, and signTopRequest, encryptMD5 and byte2hex build an MD5 hex digest of sorted
 * parameters.
 */
package com.king.mysticker.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import com.king.core.utils.LogUtils;
import com.king.mysticker.R;
import com.king.mysticker.print.util.BitmapUtils;
import com.king.mysticker.print.util.SharePreUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;

@Deprecated
public final class HttpUtil {
    /**
     * Field initialisers and the static block run in source order, so this is set before the block
     * below reads it. urlHead and fileUrl are built from it only once, so reassigning domainName
     * later leaves them unchanged.
     */
    public static String domainName = getDomain();
    public static String servicePlatform;
    public static String fileUrl;
    public static String urlHead;
    public static SimpleDateFormat simpleDateFormat;

    static {
        // Relative request paths are appended straight after "router" with no separator added
        // between them.
        urlHead = domainName + "router";
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        fileUrl = domainName + "statics";
        // Sent as the "tenant" field by post and postFile but not by get.
        servicePlatform = "puty";
    }

    /**
     * Sends a GET with the caller's parameters plus the shared fields, then reports the raw
     * response string or a timeout message.
     */
    public static void get(final Context context, final HashMap<String, String> parames,
                           String templeteUrl, final HttpPostCallBack httpPostCallBack) {

        // With a null callback the method still returns here, so nothing is sent and nothing is
        // reported.
        if (!isNetworkConnected(context)) {
            if (httpPostCallBack != null) {
                httpPostCallBack.callBackWhenFail(context.getString(R.string.please_check_the_network_and_try_again));
            }
            return;
        }

        String baseUrl = urlHead + templeteUrl;
        String url = baseUrl;
        // A path such as "/list" becomes urlHead followed by "/list", while an absolute URL
        // replaces the base entirely. A null path yields urlHead plus "null", because the
        // concatenation happens before this check.
        if (!TextUtils.isEmpty(templeteUrl)) {
            if (templeteUrl.startsWith("http://") || templeteUrl.startsWith("https://")) {
                url = templeteUrl;
            }
        }
        // These puts go into the caller's own map, which stays modified after the call, and they
        // overwrite any same-named keys the caller supplied.
        parames.put("session", SharePreUtil.getSessionId());
        parames.put("timestamp", simpleDateFormat.format(new Date(System.currentTimeMillis())));
        parames.put("format", "json");
        parames.put("v", "1.0");
        parames.put("sign_method", "md5");
        parames.put("language", getLanguage());
        parames.put("sign", "xxxxxxxxx");
        parames.put("t_client_type", "1");
        showRequestUrl(url, parames);

        OkHttpUtils.get()
                .url(url)
                .params(parames)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onResponse(String response, int id) {
                        if (httpPostCallBack != null) {
                            httpPostCallBack.callBackWhenSuccess(response);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Every failure maps to the same timeout text, whatever the exception was.
                        if (httpPostCallBack != null) {
                            httpPostCallBack.callBackWhenFail(context.getString(R.string.request_overtime));
                        }
                    }
                });


    }

    /**
     * Per request at most one of these two methods is called.
     */
    public interface HttpPostCallBack {
        void callBackWhenSuccess(String content);

        void callBackWhenFail(String msg);
    }

    public static void post(Context context, HashMap<String, String> parames,
                            String templeteUrl, HttpPostCallBack httpPostCallBack) {
        // Convenience overloads delegate to the full post variant, filling in an empty tag (no
        // cancellation), caching off, login off, an empty cache key or an empty header map as
        // needed.
        post(context, false, false, "", parames, templeteUrl, httpPostCallBack);
    }

    /*
    缓存数据或读取缓存数据
     */
    public static void post(final Context context, boolean isCache, boolean isNeedLogin, String cacheKey,
                            HashMap<String, String> parames,
                            String templeteUrl, final HttpPostCallBack httpPostCallBack) {
        post(context, "", isCache, isNeedLogin, cacheKey, parames, new HashMap<String, String>(), templeteUrl, httpPostCallBack);
    }

    public static void post(Context context, String tag, HashMap<String, String> parames,
                            String templeteUrl, HttpPostCallBack httpPostCallBack) {
        post(context, tag, false, false, "", parames, new HashMap<String, String>(), templeteUrl, httpPostCallBack);
    }

    public static void post(Context context, HashMap<String, String> requestParams,
                            HashMap<String, String> requestHeaders, String templeteUrl, HttpPostCallBack httpPostCallBack) {
        post(context, "", false, false, "", requestParams, requestHeaders, templeteUrl, httpPostCallBack);
    }

    /*
    缓存数据或读取缓存数据
     */
    public static void post(Context context, String tag, boolean isCache,
                            boolean isNeedLogin, String cacheKey,
                            HashMap<String, String> parames,
                            String templeteUrl, HttpPostCallBack httpPostCallBack) {
        post(context, tag, isCache, isNeedLogin, cacheKey, parames, new HashMap<String, String>(), templeteUrl, httpPostCallBack);
    }


    /*
    缓存数据或读取缓存数据 + 请求头参数
     */
    public static void post(final Context context, String tag, final boolean isCache,
                            final boolean isNeedLogin, final String cacheKey,
                            final HashMap<String, String> requestParams,
                            HashMap<String, String> requestHeaders,
                            String templeteUrl, final HttpPostCallBack httpPostCallBack) {

        // The offline branch only runs when a callback exists; with a null callback the request is
        // sent even without a network.
        if (!isNetworkConnected(context) && httpPostCallBack != null) {
            if (!isCache) {
                httpPostCallBack.callBackWhenFail(context.getString(R.string.please_check_the_network_and_try_again));
            } else {
                // For login-gated data, a cached copy is served only while a session id is stored,
                // so a logged-out user gets the network error instead of another user's cached
                // response.
                if (isNeedLogin) {
                    String session = SharePreUtil.getSessionId();
                    if (!TextUtils.isEmpty(session)) {
                        String data = NetworkCache.getTemplateData(cacheKey);
                        if (!TextUtils.isEmpty(data)) {
                            httpPostCallBack.callBackWhenSuccess(data);
                        } else {
                            httpPostCallBack.callBackWhenFail(context.getString(R.string.please_check_the_network_and_try_again));
                        }
                    } else {
                        httpPostCallBack.callBackWhenFail(context.getString(R.string.please_check_the_network_and_try_again));
                    }
                } else {

                    // An empty or missing cache entry under cacheKey is reported as the network
                    // error, not as an empty success.
                    String data = NetworkCache.getTemplateData(cacheKey);
                    if (!TextUtils.isEmpty(data)) {
                        httpPostCallBack.callBackWhenSuccess(data);
                    } else {
                        httpPostCallBack.callBackWhenFail(context.getString(R.string.please_check_the_network_and_try_again));
                    }
                }
            }

            return;
        }

        String baseUrl = urlHead + templeteUrl;
        String url = baseUrl;
        if (!TextUtils.isEmpty(templeteUrl)) {
            if (templeteUrl.startsWith("http://") || templeteUrl.startsWith("https://")) {
                url = templeteUrl;
            }
        }

        // Same shared fields as get, plus the tenant, again written into the caller's map.
        requestParams.put("session", SharePreUtil.getSessionId());
        requestParams.put("timestamp", simpleDateFormat.format(new Date(System.currentTimeMillis())));
        requestParams.put("format", "json");
        requestParams.put("v", "1.0");
        requestParams.put("sign_method", "md5");
        requestParams.put("language", getLanguage());
        requestParams.put("sign", "xxxxxxxxxx");
        requestParams.put("tenant", servicePlatform);
        requestParams.put("t_client_type", "1");

        showRequestUrl(url, requestParams);
        // A non-empty tag first cancels any in-flight request sharing that tag, so only the latest
        // request for that tag can deliver a response.
        if (!TextUtils.isEmpty(tag)) {
            OkHttpUtils.getInstance().cancelTag(tag);
        }

        OkHttpUtils
                .post()
                .url(url)
                .headers(requestHeaders)
                .params(requestParams)
                .tag(tag)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("Jun", response + "");
                        // The cache is written before the callback runs, so the caller's code
                        // already finds the new copy in NetworkCache.
                        cacheData(isCache, isNeedLogin, response, cacheKey);
                        if (httpPostCallBack != null) {
                            httpPostCallBack.callBackWhenSuccess(response);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Errors whose text contains "closed" produce no callback at all, so the
                        // caller hears neither success nor failure for them.
                        if (httpPostCallBack != null &&
                                (e == null || !e.toString().contains("closed"))) {
                            httpPostCallBack.callBackWhenFail(context.getString(R.string.request_overtime));
                        }
                    }
                });
        // execute is asynchronous, so this line can be logged before the response arrives.
        LogUtils.i("Jun", "templete url:" + url);
    }

    /**
     * Stores a response only when caching was requested and, for login-gated data, only while a
     * session id exists, mirroring the read rules of the offline branch.
     */
    static void cacheData(boolean isCache,
                          boolean isNeedLogin, String response, String cacheKey) {
        if (isCache) {
            if (isNeedLogin) {
                String session = SharePreUtil.getSessionId();
                if (!TextUtils.isEmpty(session)) {
                    storingData(response, cacheKey);
                }
            } else {
                storingData(response, cacheKey);
            }
        }
    }


    static void storingData(String response, String cacheKey) {
        // A response is kept only if it contains the substring "data" anywhere, so an empty body
        // or an error reply without that text leaves the previous cache entry in place.
        if (!TextUtils.isEmpty(response) && response.contains("data")) {
            NetworkCache.saveTemplate(response, cacheKey);
        }
    }

    /**
     * Uploads one file as the multipart part "file" together with the caller's parameters and the
     * tenant. Unlike get and post, it does not add session, timestamp or language.
     */
    public static void postFile(final Context context, HashMap<String, String> parames,
                                String templeteUrl, String fileType, File file, final HttpPostCallBack httpPostCallBack) {

        if (!isNetworkConnected(context)) {
            if (httpPostCallBack != null) {
                httpPostCallBack.callBackWhenFail(context.getString(R.string.please_check_the_network_and_try_again));
            }
            return;
        }

        String baseUrl = urlHead + templeteUrl;
        String url = baseUrl;
        if (!TextUtils.isEmpty(templeteUrl)) {
            if (templeteUrl.startsWith("http://") || templeteUrl.startsWith("https://")) {
                url = templeteUrl;
            }
        }


        String newFileName = fileType;
        try {
            // fileType becomes the URL-encoded file name of the part; if encoding fails, the raw
            // value is used.
            newFileName = URLEncoder.encode(newFileName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Logged before the tenant is added, so the log line omits that field.
        showRequestUrl(url, parames);
        parames.put("tenant", servicePlatform);

        OkHttpUtils.post()
                .addFile("file", newFileName, file)
                .url(url)
                .params(parames)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("TAG", response + "");
                        if (httpPostCallBack != null) {
                            httpPostCallBack.callBackWhenSuccess(response);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (httpPostCallBack != null &&
                                (e == null || !e.toString().contains("closed"))) {
                            httpPostCallBack.callBackWhenFail(context.getString(R.string.request_overtime));
                        }
                    }
                });

    }


    /**
     * Fetches an image with no connectivity check and no shared parameters.
     */
    public static void downloadBitmap(final Context context, String url, final HttpPostCallBack httpPostCallBack) {
        OkHttpUtils.get().url(url).build().execute(new BitmapCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (httpPostCallBack != null &&
                        (e == null || !e.toString().contains("closed"))) {
                    httpPostCallBack.callBackWhenFail(context.getString(R.string.request_overtime));
                }
            }

            @Override
            public void onResponse(Bitmap response, int id) {
                if (httpPostCallBack != null) {
                    // The bitmap is converted to a Base64 string so it fits the String-based
                    // callback.
                    httpPostCallBack.callBackWhenSuccess(BitmapUtils.bitmapToBase64(response));
                }
            }
        });
    }

    //http请求需要
    public static String getLanguage() {
        Locale locale = getLanguageLocale();
        // The check runs on the whole concatenation, so the display name counts too. With an
        // English default locale, a French locale gives "frFrench", which contains "en" and yields
        // "en". A Chinese locale contains "zh" and yields "cn" even if "en" also appears, because
        // that test comes first.
        String language = locale.getLanguage() + locale.getCountry() + locale.getDisplayLanguage();

        if (TextUtils.isEmpty(language)
                || language.toLowerCase().contains("zh")
                || language.toLowerCase().contains("cn")) {
            language = "cn";
        } else if (language.toLowerCase().contains("en")) {
            language = "en";
        } else {
            // For any other language, the saved SP_LANGUAGE value is used, defaulting to "en".
            language = SharePreUtil.getString("SP_LANGUAGE", "en");
        }

        return language;
    }

    public static Locale getLanguageLocale() {
        // Index 0 follows the system, 1 to 5 select fixed locales, and any other stored number
        // falls back to English.
        int languagePosition = SharePreUtil.getInt("SP_MultiLanguage", 0);
        Locale locale;
        if (languagePosition == 0) {
            locale = getSysLocale();
        } else if (languagePosition == 1) {//中文
            locale = Locale.SIMPLIFIED_CHINESE;
        } else if (languagePosition == 2) {//英文
            locale = Locale.ENGLISH;
        } else if (languagePosition == 3) {//韩 语
            locale = Locale.KOREA;
        } else if (languagePosition == 4) {//俄语
            locale = new Locale("ru", "RU");
        } else if (languagePosition == 5) {//阿拉伯
            locale = new Locale("ar", "SA");
        } else {
            locale = Locale.ENGLISH;
        }

        return locale;
    }

    public static Locale getSysLocale() {
        // From API 24 the first entry of the user's locale list is used; older releases have only
        // the single default locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return LocaleList.getDefault().get(0);
        } else {
            return Locale.getDefault();
        }
    }

    /**
     * Keys are sorted and joined with their values, skipping empty keys and null or empty values,
     * before hashing. For example, {b=2, a=1, c=""} becomes "a1b2", whose MD5 is returned as 32
     * uppercase hex characters.
     */
    public static String signTopRequest(Map<String, String> params) {
        // 第一步：对参数名排序
        Set<String> keys = params.keySet();
        String[] keyArray = keys.toArray(new String[keys.size()]);
        Arrays.sort(keyArray);

        // 第二步：把所有参数名和参数值串在一起
        StringBuilder query = new StringBuilder();

        for (String key : keyArray) {
            String value = params.get(key);
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                continue;
            }

            query.append(key).append(value);
        }
        // If hashing throws, bytes stays empty and the signature returned is "".
        byte[] bytes = new byte[0];
        try {
            bytes = encryptMD5(query.toString());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return byte2hex(bytes);
    }

    public static byte[] encryptMD5(String data) throws IOException {
        // getBytes can throw UnsupportedEncodingException, and a missing MD5 provider is rewrapped
        // as IOException, so callers handle a single exception type.
        byte[] bytes = data.getBytes("utf-8");
        try {
            return MessageDigest.getInstance("MD5").digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }

    public static String byte2hex(byte[] bytes) {
        StringBuilder sign = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF stops sign extension: byte -1 becomes "ff", not "ffffffff". Single
            // digits are left-padded, so 10 becomes "0A".
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() == 1) {
                sign.append("0");
            }
            sign.append(hex.toUpperCase());
        }
        return sign.toString();
    }


    /**
     * A null context, or no active network, counts as disconnected.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }

        return false;
    }

    public static boolean GetWifiState(Context context) {
        ConnectivityManager conManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = conManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiInfo == null) {
            return false;
        }
        NetworkInfo.State wifi = wifiInfo.getState();
        // A Wi-Fi link that is still connecting already counts as on.
        if (wifi == NetworkInfo.State.CONNECTED || wifi == NetworkInfo.State.CONNECTING) {
            return true;
        }
        return false;
    }

    /**
     * Builds "?k1=v1&k2=v2&" with a trailing "&", in HashMap iteration order. A null map logs
     * nothing.
     */
    public static void showRequestUrl(String templeteUrl, HashMap<String, String> parames) {
        String value = "";
        if (parames != null) {
            Set<Map.Entry<String, String>> set = parames.entrySet();
            Iterator<Map.Entry<String, String>> it = set.iterator();

            while (it.hasNext()) {
                Map.Entry<String, String> entry = it.next();
                String key = entry.getKey();
                String val = entry.getValue();
                // the session id is a credential and is not written to the log
                if ("session".equals(key)) {
                    val = "***";
                }
                // An empty accumulator marks the first entry, which gets the leading "?".
                if (TextUtils.isEmpty(value)) {
                    value = "?";
                    value += key + "=" + val + "&";
                } else {
                    value += key + "=" + val + "&";
                }
            }
            LogUtils.i("Jun", "url:" + templeteUrl + value);
        }
    }

    /**
     * Returns a fixed base address, read once to initialise domainName.
     */
    public static String getDomain() {
        String domain = "https://app.sticker-service.example:8088/";

        return domain;
    }
}
