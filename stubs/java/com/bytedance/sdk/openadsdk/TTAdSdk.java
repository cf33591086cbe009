/*
 * Stand-in for the CSJ (Pangle) ad SDK, which no registry serves. An ad service is not rebuilt
 * here: this stand-in fills no ad and reports every requested ad as finished, so the app's flows
 * that wait on an ad go on.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public final class TTAdSdk {
    /** What an ad request reports back, on the main thread. */
    public interface AdListener {
        /** The ad was shown (or there was none to show) and is over. */
        void onAdFinished();

        void onError(int code, String message);
    }

    private static boolean initialized;

    private TTAdSdk() {
    }

    public static void init(Context context, String appId) {
        initialized = true;
    }

    /**
     * Requests the ad of the slot codeId, to be shown in container when it is a banner or a
     * splash; the stand-in has none and answers that the ad is over.
     */
    public static void loadAd(String codeId, ViewGroup container, AdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (initialized) {
                listener.onAdFinished();
            } else {
                listener.onError(-1, "sdk not initialized");
            }
        });
    }
}
