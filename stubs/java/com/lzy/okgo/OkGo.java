/*
 * Stand-in for OkGo (com.lzy.okgo), which no registry serves: the members the app calls, doing
 * the requests with OkHttp and calling back on the main thread.
 */
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.request.Request;

import okhttp3.OkHttpClient;

public class OkGo {
    private static final OkGo instance = new OkGo();
    private OkHttpClient okHttpClient = new OkHttpClient();

    public static OkGo getInstance() {
        return instance;
    }

    public OkGo init(Application app) {
        return this;
    }

    public OkGo setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public static <T> Request<T> get(String url) {
        return new Request<>("GET", url);
    }

    public static <T> Request<T> post(String url) {
        return new Request<>("POST", url);
    }
}
