/*
 * Shows the user's invite code, invite link and invite count, and copies the code or the link to
 * the clipboard. onCreate binds the views through ButterKnife. initView then looks the same views
 * up again, fills the code and count from SpUtils storage, and starts the invite-info request,
 * whose callback fills the link and reward text. Clicks on the back, copy-code and copy-link views
 * all land in onClick, which finishes the activity or copies the text currently shown.
 */
package com.renvifen.ocrtext.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.renvifen.ocrtext.R;
import com.renvifen.ocrtext.http.HttpManager;
import com.renvifen.ocrtext.http.bean.InvInfoBean;
import com.renvifen.ocrtext.utils.SpUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class InviteActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.inv_back)
    ImageView invBack;
    @BindView(R.id.tv_copy_code)
    TextView tvCopyCode;
    @BindView(R.id.tv_copy_url)
    TextView tvCopyUrl;
    @BindView(R.id.inv_url)
    TextView invUrl;
    @BindView(R.id.inv_code)
    TextView invCode;
    @BindView(R.id.inv_count_num)
    TextView invCountNum;
    @BindView(R.id.inv_num)
    TextView invNum;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        tvCopyCode = findViewById(R.id.tv_copy_code);
        // setOnClickListener replaces the debouncing listener that the binding attached, so both
        // copy views call onClick directly; the back view keeps the binding's listener.
        tvCopyCode.setOnClickListener(this::onClick);
        tvCopyUrl = findViewById(R.id.tv_copy_url);
        tvCopyUrl.setOnClickListener(this::onClick);
        invUrl = findViewById(R.id.inv_url);
        invCode = findViewById(R.id.inv_code);
        invCountNum = findViewById(R.id.inv_count_num);
        invNum = findViewById(R.id.inv_num);
        // The stored count must be a decimal integer string for parseInt; a missing key falls back
        // to "0", which shows as 0 invited.
        int allInvNum = Integer.parseInt(SpUtils.getString(this,"all_inv_num","0"));
        // With no stored code the view shows the literal text "null", and copy-code would copy
        // that text.
        invCode.setText(SpUtils.getString(this,"inv_code","null"));
        invCountNum.setText("您已邀请 "+allInvNum+" 人加入传图识字App");
        getInvInformation();
    }

    private void getInvInformation(){
        HttpManager.getInstance().getInvInfo(this, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Views change only when the body parses to non-null, code equals 1 and datas is
                // present; any other reply leaves the link and reward text as they were.
                InvInfoBean invInfoBean = new Gson().fromJson(response.body(),InvInfoBean.class);
                if(invInfoBean!=null){
                    if(invInfoBean.getCode()==1 && invInfoBean.getDatas()!=null){
                        invUrl.setText(invInfoBean.getDatas().getApkurl());
                        invNum.setText("1.每邀请"+invInfoBean.getDatas().getInvCodeNumber()+"位新用户通过邀请链接或应用市场下载app");
                    }
                }
            }
        });
    }

    @OnClick({R.id.inv_back,R.id.tv_copy_code,R.id.tv_copy_url})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.inv_back:
                finish();
                break;
            case R.id.tv_copy_code:
                copyString(v,invCode.getText().toString());
                break;
            case R.id.tv_copy_url:
                // Copies whatever the link view shows at click time, so a click before the request
                // fills it copies the earlier text.
                copyString(v,invUrl.getText().toString());
                break;
            default:
                break;
        }
    }

    private void copyString(View view,String s){
        // Takes the clipboard service from the clicked view's context; the toast, meaning "copied
        // successfully", is shown after setPrimaryClip returns.
        ClipboardManager clipboardManager = (ClipboardManager) view.getContext().getSystemService(CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label",s);
        clipboardManager.setPrimaryClip(clipData);
        ToastUtils.showShort("复制成功！");
    }
}
