/*
 * Starts the ad SDK at most once per process with the application context, remembered by a static
 * flag.
 */
package com.renvifen.ocrtext.utils.advertising;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 穿山甲广告SDK初始化
 */
public class TTAdManagerHolder {
    private static boolean sInit;

    public static void init(Context context) {
        if (!sInit) {
            TTAdSdk.init(context.getApplicationContext(), "YOUR_CSJ_APP_ID");
            // Set only after TTAdSdk.init returns, so if init throws, the next call tries again.
            sInit = true;
        }
    }
}
