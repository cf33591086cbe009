/*
 * Shows the service terms or the privacy agreement in a WebView, chosen by the "type" extra. The
 * "status" extra decides whether the screen acts as a step in the login flow, with no back button
 * and an agree button that opens MainActivity, or as a page opened from the personal section, with
 * back and no agree. The two addresses are held in fields, so a caller must change privacyUrl
 * before onCreate loads it for the change to take effect.
 */
package com.renvifen.ocrtext.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvifen.ocrtext.R;
import com.renvifen.ocrtext.activity.BaseActivity;
import com.renvifen.ocrtext.activity.MainActivity;

public class WebAgreeActivity extends BaseActivity {

    @BindView(R.id.Back)
    ImageView Back;
    @BindView(R.id.TvTitle)
    TextView TvTitle;
    @BindView(R.id.Image)
    ImageView Image;
    @BindView(R.id.webview)
    WebView webview;
    private TextView textView;
    String type = "";//0-服务条款  1-隐私协议
    /**
     * Expected values are "login" or "person"; this value and type together select one of the four
     * branches in onCreate.
     */
    String status = "";//login person
    @BindView(R.id.btn_agree)
    AppCompatButton btnAgree;

    private String termsUrl = "http://ppt.pay-service.example/ppt/xy/yhxy.txt";
    private String privacyUrl = "http://ctsz.pay-service.example/ys/ysxyctsz6.txt";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_agree);
        ButterKnife.bind(this);
        webview = findViewById(R.id.webview);
        // Both extras are read as strings. A pair outside the four handled combinations leaves the
        // title empty, loads no page and keeps the buttons at their layout defaults.
        type = getIntent().getStringExtra("type");
        status = getIntent().getStringExtra("status");
        Image.setVisibility(View.GONE);

        // In the login flow, back is hidden and agree is shown, so the only way forward is
        // agreeing.
        if(type.equals("0") && status.equals("login")){
            Back.setVisibility(View.GONE);
            TvTitle.setText("服务条款");
            webview.loadUrl(termsUrl);
            btnAgree.setVisibility(View.VISIBLE);
        }else if(type.equals("1") && status.equals("login")){
            Back.setVisibility(View.GONE);
            TvTitle.setText("隐私协议");
            webview.loadUrl(privacyUrl);
            btnAgree.setVisibility(View.VISIBLE);
        }else if(type.equals("0") && status.equals("person")){
            Back.setVisibility(View.VISIBLE);
            TvTitle.setText("服务条款");
            webview.loadUrl(termsUrl);
            btnAgree.setVisibility(View.GONE);
        }else if(type.equals("1") && status.equals("person")){
            Back.setVisibility(View.VISIBLE);
            TvTitle.setText("隐私协议");
            webview.loadUrl(privacyUrl);
            btnAgree.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.Back, R.id.btn_agree})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Back:
                finish();
                break;
                case R.id.btn_agree:
                    // Finishing after starting MainActivity removes this screen from the back
                    // stack, so back from the main screen does not return here.
                    startActivity(new Intent(this , MainActivity.class));
                    finish();
                    break;
        }
    }

    /**
     * 设置隐私协议地址
     */
    private void setPrivacyUrl() {

        // Only replaces the stored address; a page already loaded by onCreate is not reloaded.
        privacyUrl = "http://ctsz.pay-service.example/ys/ysxyctsz2.txt";
    }

}
