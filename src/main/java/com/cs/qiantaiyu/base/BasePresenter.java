package com.cs.qiantaiyu.base;

import android.os.Handler;
import android.os.Looper;

import com.cs.qiantaiyu.util.ApiConfig;
import com.orhanobut.logger.Logger;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Holds the view and the HTTP helper every presenter shares.
 */
public class BasePresenter<V> {

    private static final OkHttpClient client = new OkHttpClient();
    /**
     * Answers are handed to the view on the main thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    protected V view;

    public BasePresenter(V view) {
        this.view = view;
    }

    /**
     * One request's answer, called on the main thread.
     */
    protected interface HttpCallback {
        /**
         * The raw JSON answer, whatever its code.
         */
        void onSuccess(String json);

        /**
         * The request did not reach the server or the answer could not be read.
         */
        void onFailed();
    }

    /**
     * Form POST to ApiConfig.getBaseUrl() + path. params are name/value pairs, e.g.
     * "token", token, "page", "1". A null value is left out of the form (an optional param).
     */
    protected void post(final String path, final HttpCallback callback, String... params) {
        FormBody.Builder builder = new FormBody.Builder();
        for (int i = 0; i + 1 < params.length; i += 2) {
            if (params[i + 1] != null) {
                builder.add(params[i], params[i + 1]);
            }
        }
        Request request = new Request.Builder()
                .url(ApiConfig.getBaseUrl() + path)
                .post(builder.build())
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.e(path + " 请求失败：" + e.getMessage());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailed();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                final String json;
                try {
                    json = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                Logger.e(path + "：" + json);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(json);
                    }
                });
            }
        });
    }
}
