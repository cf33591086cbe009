/*
 * Sets a fixed title, hides the header's right-hand image and prints the build's version name. The
 * back arrow just finishes the screen.
 */
package com.renvifen.ocrtext.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.renvifen.ocrtext.BuildConfig;
import com.renvifen.ocrtext.R;
import com.renvifen.ocrtext.activity.BaseActivity;

/**
 * 关于我们: the app's name and version.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        ((TextView) findViewById(R.id.TvTitle)).setText("关于我们");
        // INVISIBLE rather than GONE, so the image still takes up its space in the header layout.
        findViewById(R.id.Image).setVisibility(View.INVISIBLE);
        findViewById(R.id.Back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.about_version)).setText("版本号：" + BuildConfig.VERSION_NAME);
    }
}
