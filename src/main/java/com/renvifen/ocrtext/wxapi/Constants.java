package com.renvifen.ocrtext.wxapi;

import com.tencent.mm.opensdk.openapi.IWXAPI;

public class Constants {
    // 微信API, registered by MyApplication
    public static IWXAPI wx_api;
}
