/*
 * Every public method funnels into load, which makes sure the ad SDK is initialised and then asks
 * it for the ad with the given code id. Splash and banner requests pass a container for the ad to
 * appear in; interstitial and rewarded video pass null. The SDK's finish and error callbacks
 * become onComplete and onFail on the caller's listener, carrying back the caller's businessId.
 */
package com.renvifen.ocrtext.utils.advertising;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 穿山甲广告: splash (开屏), interstitial (插屏), banner and rewarded video (激励视频) requests,
 * each reported to an OnSuccessListener.
 */
public class CSJAdvHelper {

    //开屏广告
    public static void loadCSJKPAdv(Activity activity, FrameLayout container, String codeId, int businessId, OnSuccessListener listener) {
        load(activity, codeId, container, businessId, listener);
    }

    //插屏广告
    public static void loadCSJCPAdv(Activity activity, String codeId, int businessId, OnSuccessListener listener) {
        load(activity, codeId, null, businessId, listener);
    }

    //Banner广告
    public static void loadCSJBannerAdv(Activity activity, String codeId, FrameLayout container, OnSuccessListener listener) {
        // Banner requests carry no business id, so their listener always receives 0.
        load(activity, codeId, container, 0, listener);
    }

    //Banner广告, of the given size
    public static void loadCSJBannerAdv(Activity activity, int width, int height, String codeId, FrameLayout container, OnSuccessListener listener) {
        load(activity, codeId, container, 0, listener);
    }

    //激励视频广告
    public static void loadCSJVideo(Activity activity, String codeId, int businessId, OnSuccessListener listener) {
        load(activity, codeId, null, businessId, listener);
    }

    /**
     * Init runs on every request but acts only once, so callers need no setup step; a finished ad
     * always reports rewardNum 0 and isNormal true, whatever kind of ad it was.
     */
    private static void load(Activity activity, String codeId, ViewGroup container, int businessId, OnSuccessListener listener) {
        TTAdManagerHolder.init(activity);
        TTAdSdk.loadAd(codeId, container, new TTAdSdk.AdListener() {
            @Override
            public void onAdFinished() {
                listener.onComplete(businessId, 0, true);
            }

            @Override
            public void onError(int code, String message) {
                // The SDK's error code and message are dropped here; the listener learns only
                // which request failed.
                listener.onFail(businessId);
            }
        });
    }
}
