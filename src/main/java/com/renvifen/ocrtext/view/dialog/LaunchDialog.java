/*
 * Singleton that builds a new agreement dialog on each showDialog call and reports the user's
 * choice through the LayoutCallBack set beforehand. Only the yes button writes the isFirstInfo
 * flag; both buttons close the dialog before calling back.
 */
package com.renvifen.ocrtext.view.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.renvifen.ocrtext.R;
import com.renvifen.ocrtext.activity.adapter.inter.LayoutCallBack;
import com.renvifen.ocrtext.utils.SpUtils;

/**
 * 首次启动的协议提示. Agreeing stores isFirstInfo "0" so the dialog is not shown again; the
 * callback gets 1 for agree and 0 for disagree.
 */
public class LaunchDialog {
    private static LaunchDialog instance = new LaunchDialog();
    /**
     * Shared by every showDialog call until replaced; it must be set before a button is tapped,
     * since the click handlers call it without a null check.
     */
    private LayoutCallBack callBack;

    public static LaunchDialog getInstance() {
        return instance;
    }

    public void setCallBack(LayoutCallBack callBack) {
        this.callBack = callBack;
    }

    public void showDialog(final Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_launch, null);
        // Not cancelable, so back and outside taps do nothing: the dialog closes only through one
        // of its two buttons.
        final AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).setCancelable(false).create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        view.findViewById(R.id.btn_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpUtils.putString(activity, "isFirstInfo", "0");
                dialog.dismiss();
                // Dismissing before the callback means the dialog is already gone if the caller
                // moves on to another screen.
                callBack.layoutBack(1);
            }
        });
        view.findViewById(R.id.btn_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                callBack.layoutBack(0);
            }
        });
        dialog.show();
    }
}
