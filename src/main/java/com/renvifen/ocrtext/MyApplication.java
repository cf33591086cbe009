/*
 * Sets up shared services when the process starts: an OkHttp client with five-minute timeouts is
 * handed to OkGo, a WeChat API handle is created, registered and kept in Constants, and
 * UMConfigure.preInit is called. getMyApplication returns the instance stored in onCreate, or null
 * before onCreate runs.
 */
package com.renvifen.ocrtext;

import android.app.Application;

import com.renvifen.ocrtext.wxapi.Constants;
import com.lzy.okgo.OkGo;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class MyApplication extends Application {
    private static MyApplication myApplication;
    public static String APP_VER_CODE;
    public static String APP_VER_NAME;
    /**
     * 300000 ms is five minutes, used for read, write and connect.
     */
    private static final long TIMEOUT = 300000L;

    @Override
    public void onCreate() {
        super.onCreate();
        myApplication = this;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(TIMEOUT, TimeUnit.MILLISECONDS);
        builder.writeTimeout(TIMEOUT, TimeUnit.MILLISECONDS);
        builder.connectTimeout(TIMEOUT, TimeUnit.MILLISECONDS);

        OkGo.getInstance().init(this).setOkHttpClient(builder.build());

        // The handle must exist before registerApp is called on the next line.
        Constants.wx_api = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID", true);
        Constants.wx_api.registerApp("YOUR_WECHAT_APP_ID");


        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "26");
    }

    public static MyApplication getMyApplication() {
        return myApplication;
    }
}
