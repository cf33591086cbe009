/*
 * Singleton that builds a new membership prompt on each call: the open button closes it and starts
 * the VIP centre from the given activity, the cancel button only closes it.
 */
package com.renvifen.ocrtext.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.renvifen.ocrtext.R;
import com.renvifen.ocrtext.activity.mine.VipCenterActivity;

/**
 * 会员提示: the open button leads to VipCenterActivity.
 */
public class VipDialog {
    private static VipDialog instance = new VipDialog();

    public static VipDialog getInstance() {
        return instance;
    }

    public void showVipDialog(final Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_vip, null);
        // Left cancelable, so back and outside taps also close it without opening anything.
        final AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        view.findViewById(R.id.mdialog_btn_vip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Started from the activity passed in, so the VIP screen joins that activity's
                // task.
                activity.startActivity(new Intent(activity, VipCenterActivity.class));
            }
        });
        view.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
