/*
 * Singleton that builds a new dialog on each showDialog call with two choices. Watching a video
 * either succeeds at once (isVideo false) or loads a rewarded video and reports its outcome to the
 * RequestCallBack set beforehand. Opening the VIP centre starts that screen and never calls back.
 * When isBanner is set, a banner ad is also loaded into the dialog's ad container.
 */
package com.renvifen.ocrtext.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.renvifen.ocrtext.R;
import com.renvifen.ocrtext.activity.mine.VipCenterActivity;
import com.renvifen.ocrtext.http.RequestCallBack;
import com.renvifen.ocrtext.utils.advertising.CSJAdvHelper;
import com.renvifen.ocrtext.utils.advertising.OnSuccessListener;

/**
 * 观看激励视频: a non-VIP user watches a rewarded video (when isVideo) before the action goes on,
 * or opens the VIP centre instead. The callback gets true after the video, false when it failed.
 */
public class LookVideoDialog {
    private static LookVideoDialog instance = new LookVideoDialog();
    /**
     * Shared by every showDialog call until replaced; it must be set before the video button is
     * tapped, since that handler calls it without a null check.
     */
    private RequestCallBack callBack;

    public static LookVideoDialog getInstance() {
        return instance;
    }

    public void setCallBack(RequestCallBack callBack) {
        this.callBack = callBack;
    }

    public void showDialog(final Activity activity, final boolean isVideo, boolean isBanner) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_video, null);
        final AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        view.findViewById(R.id.look_video_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, so the dialog is already gone while the video loads and plays.
                dialog.dismiss();
                if (!isVideo) {
                    // Without a video the action is granted straight away with an empty message.
                    callBack.callBack("", true);
                    return;
                }
                // Business id 0 is passed because this listener ignores it; only whether the video
                // finished or failed matters.
                CSJAdvHelper.loadCSJVideo(activity, "CSJ_VIDEO_CODE_ID", 0, new OnSuccessListener() {
                    @Override
                    public void onComplete(int businessId, int rewardNum, boolean isNormal) {
                        callBack.callBack("", true);
                    }

                    @Override
                    public void onFail(int businessId) {
                        // A video that cannot be loaded reports false, so the caller can keep the
                        // action locked.
                        callBack.callBack("", false);
                    }
                });
            }
        });
        view.findViewById(R.id.op_vip_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // This path leaves the callback untouched, so the caller hears nothing when the
                // user chooses VIP.
                activity.startActivity(new Intent(activity, VipCenterActivity.class));
            }
        });
        if (isBanner) {
            // Both listener methods are empty: a banner that fails to load leaves the dialog as it
            // is.
            CSJAdvHelper.loadCSJBannerAdv(activity, "YOUR_CSJ_BANNER_CODE_ID", view.findViewById(R.id.ad_container), new OnSuccessListener() {
                @Override
                public void onComplete(int businessId, int rewardNum, boolean isNormal) {
                }

                @Override
                public void onFail(int businessId) {
                }
            });
        }
        dialog.show();
    }
}
