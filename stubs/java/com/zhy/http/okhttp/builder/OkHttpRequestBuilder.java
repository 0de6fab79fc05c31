// A stand-in for okhttputils (com.zhy.http.okhttp), written for this project from its callers over OkHttp.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A GET (params in the query) or a POST (params as a form, or multipart when files are added),
 * with headers and a tag for OkHttpUtils.cancelTag.
 */
public class OkHttpRequestBuilder {
    private final boolean mPost;
    private String mUrl;
    private Map<String, String> mParams;
    private Map<String, String> mHeaders;
    private Object mTag;
    private final List<Object[]> mFiles = new ArrayList<>();

    /**
     * One builder serves both GET and POST through this flag. In okhttputils, OkHttpRequestBuilder
     * is abstract, and GetBuilder and PostFormBuilder build the requests.
     */
    public OkHttpRequestBuilder(boolean post) {
        mPost = post;
    }

    public OkHttpRequestBuilder url(String url) {
        mUrl = url;
        return this;
    }

    public OkHttpRequestBuilder params(Map<String, String> params) {
        mParams = params;
        return this;
    }

    public OkHttpRequestBuilder headers(Map<String, String> headers) {
        mHeaders = headers;
        return this;
    }

    public OkHttpRequestBuilder tag(Object tag) {
        mTag = tag;
        return this;
    }

    /**
     * A GET builder also accepts this call, but build ignores the file for a GET. In okhttputils,
     * only PostFormBuilder has addFile.
     */
    public OkHttpRequestBuilder addFile(String name, String filename, File file) {
        mFiles.add(new Object[]{name, filename, file});
        return this;
    }

    public RequestCall build() {
        Request.Builder request = new Request.Builder().tag(mTag);
        if (mHeaders != null) {
            for (Map.Entry<String, String> header : mHeaders.entrySet()) {
                request.addHeader(header.getKey(), header.getValue());
            }
        }
        if (!mPost) {
            HttpUrl.Builder url = HttpUrl.get(mUrl).newBuilder();
            if (mParams != null) {
                for (Map.Entry<String, String> param : mParams.entrySet()) {
                    url.addQueryParameter(param.getKey(), param.getValue());
                }
            }
            return new RequestCall(request.url(url.build()).get().build());
        }
        RequestBody body;
        if (mFiles.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            if (mParams != null) {
                for (Map.Entry<String, String> param : mParams.entrySet()) {
                    form.add(param.getKey(), param.getValue());
                }
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (mParams != null) {
                for (Map.Entry<String, String> param : mParams.entrySet()) {
                    multipart.addFormDataPart(param.getKey(), param.getValue());
                }
            }
            for (Object[] file : mFiles) {
                String type = URLConnection.guessContentTypeFromName((String) file[1]);
                multipart.addFormDataPart((String) file[0], (String) file[1], RequestBody.create(
                        (File) file[2], MediaType.parse(type != null ? type : "application/octet-stream")));
            }
            body = multipart.build();
        }
        return new RequestCall(request.url(mUrl).post(body).build());
    }
}
