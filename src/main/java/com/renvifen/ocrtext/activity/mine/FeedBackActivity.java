/*
 * Collects feedback text and hands it, with a fixed subject, to whichever app the user picks from
 * the chooser. The screen sends nothing by itself.
 */
package com.renvifen.ocrtext.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renvifen.ocrtext.R;
import com.renvifen.ocrtext.activity.BaseActivity;
import com.renvifen.ocrtext.utils.ToastUtils;

/**
 * 意见反馈: the text the user writes is sent on through the device's share sheet.
 */
public class FeedBackActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ((TextView) findViewById(R.id.TvTitle)).setText("意见反馈");
        findViewById(R.id.Image).setVisibility(View.INVISIBLE);
        findViewById(R.id.Back).setOnClickListener(v -> finish());
        final EditText feedbackEdit = findViewById(R.id.feedback_edit);
        findViewById(R.id.feedback_btn).setOnClickListener(v -> {
            // The text is trimmed first, so input made only of spaces or newlines counts as empty
            // and is refused with a toast.
            String text = feedbackEdit.getText().toString().trim();
            if (text.isEmpty()) {
                ToastUtils.showToast(this, "请填写反馈内容");
                return;
            }
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "意见反馈");
            intent.putExtra(Intent.EXTRA_TEXT, text);
            startActivity(Intent.createChooser(intent, "发送反馈"));
            // The thank-you toast and finish run as soon as the chooser opens, whether or not
            // anything is actually sent.
            ToastUtils.showToast(this, "感谢您的反馈");
            finish();
        });
    }
}
