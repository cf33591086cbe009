/*
 * A dialog in the transparent style showing the loading layout with the given message; outside
 * taps do not close it, though the back key still cancels it.
 */
package com.renvifen.ocrtext.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.renvifen.ocrtext.R;

/**
 * 加载对话框: a LoadingView with a message.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, String msg) {
        super(context, R.style.TransparentDialog);
        setContentView(R.layout.loading_dialog_view);
        ((TextView) findViewById(R.id.loading_text)).setText(msg);
        setCanceledOnTouchOutside(false);
    }

    public void close() {
        // Dismisses only while showing, so a second close does nothing.
        if (isShowing()) {
            dismiss();
        }
    }
}
