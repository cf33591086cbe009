package com.renvifen.ocrtext.utils.advertising;

/**
 * Result of an ad request: onComplete once the ad has been shown and closed, onFail when none
 * could be loaded. businessId is the id the caller passed with the request.
 */
public interface OnSuccessListener {
    void onComplete(int businessId, int rewardNum, boolean isNormal);

    void onFail(int businessId);
}
