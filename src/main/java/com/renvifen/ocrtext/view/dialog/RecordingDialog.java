/*
 * A dialog in the transparent style showing the recording layout with a hint; being not
 * cancelable, neither back nor outside taps close it, so code must call close.
 */
package com.renvifen.ocrtext.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.renvifen.ocrtext.R;

/**
 * 录音中对话框: a VoiceWaveView with a hint.
 */
public class RecordingDialog extends Dialog {

    public RecordingDialog(Context context, String msg) {
        super(context, R.style.TransparentDialog);
        setContentView(R.layout.recording_dialog);
        ((TextView) findViewById(R.id.recording_text)).setText(msg);
        setCancelable(false);
    }

    public void close() {
        // Dismisses only while showing, so a second close does nothing.
        if (isShowing()) {
            dismiss();
        }
    }
}
