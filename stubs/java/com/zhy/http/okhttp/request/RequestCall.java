// A stand-in for okhttputils (com.zhy.http.okhttp), written for this project from its callers over OkHttp.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/** Runs its request in the background; a failure, a non-2xx answer or a parse error reaches onError. */
public class RequestCall {
    private static final int ID = 0;
    private final Request mRequest;

    public RequestCall(Request request) {
        mRequest = request;
    }

    public <T> void execute(final Callback<T> callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        utils.getOkHttpClient().newCall(mRequest).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                utils.getMainHandler().post(() -> callback.onError(call, e, ID));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("request failed, response code " + r.code());
                    }
                    T result = callback.parseNetworkResponse(r, ID);
                    utils.getMainHandler().post(() -> callback.onResponse(result, ID));
                } catch (Exception e) {
                    utils.getMainHandler().post(() -> callback.onError(call, e, ID));
                }
            }
        });
    }
}
