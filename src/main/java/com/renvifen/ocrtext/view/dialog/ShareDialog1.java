/*
 * Singleton that builds a new share chooser on each showDialog call and passes the picked target
 * to the ItemCallBack set beforehand. Each of the two buttons closes the dialog, then calls back
 * with its own type string; a tap elsewhere in the layout only closes.
 */
package com.renvifen.ocrtext.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.renvifen.ocrtext.R;

/**
 * 分享方式: QQ gives "qq" and WeChat "wechat" to the callback; a tap outside only closes.
 */
public class ShareDialog1 {
    private static ShareDialog1 instance = new ShareDialog1();
    /**
     * Shared by every showDialog call until replaced; it must be set before a share button is
     * tapped, since the handlers call it without a null check.
     */
    private ItemCallBack callBack;

    public static ShareDialog1 getInstance() {
        return instance;
    }

    public void setCallBack(ItemCallBack callBack) {
        this.callBack = callBack;
    }

    public void showDialog(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_share, null);
        final AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The root view's listener takes taps that land outside the two buttons, closing without a
        // callback.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.share_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback means the dialog is gone even if the callback
                // opens another screen.
                dialog.dismiss();
                callBack.itemCallback("qq");
            }
        });
        view.findViewById(R.id.share_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callBack.itemCallback("wechat");
            }
        });
        dialog.show();
    }
}
