/*
 * Lets the user type an invite code, send it to the server and see a toast that reflects the
 * server's answer, with a banner ad below when stored switches allow it. onCreate inflates the
 * layout, binds the annotated views, then sets the title and starts the ad load. Tapping OK checks
 * the field and passes the text to writeInvCode, whose callback parses the reply into CommonBean
 * and picks a message from its code. The back button just finishes the activity.
 */
package com.renvifen.ocrtext.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.renvifen.ocrtext.R;
import com.renvifen.ocrtext.http.HttpManager;
import com.renvifen.ocrtext.http.bean.CommonBean;
import com.renvifen.ocrtext.utils.SpUtils;
import com.renvifen.ocrtext.utils.ToastUtils;
import com.renvifen.ocrtext.utils.advertising.CSJAdvHelper;
import com.renvifen.ocrtext.utils.advertising.OnSuccessListener;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class WriteCodeActivity extends BaseActivity {

    @BindView(R.id.wcode_edit)
    EditText wcodeEdit;
    @BindView(R.id.btn_ok)
    AppCompatButton btnOk;
    @BindView(R.id.TvTitle)
    TextView TvTitle;
    @BindView(R.id.Image)
    ImageView Image;
    @BindView(R.id.Back)
    ImageView Back;
    @BindView(R.id.ad_container)
    FrameLayout adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_code);

        // Binding must follow setContentView, because the annotated fields are looked up in the
        // inflated layout. initView must follow binding, since it writes to TvTitle and hands
        // adContainer to the ad helper.
        ButterKnife.bind(this);

        initView();
    }

    private void initView(){
        TvTitle.setText("填写邀请码");
        loadBannerAd();
    }

    @OnClick({R.id.Back, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Back:
                finish();
                break;
            case R.id.btn_ok:
                // Only an empty field is rejected; the text is not trimmed, so a code made only of
                // spaces is still sent as typed.
                if (!wcodeEdit.getText().toString().isEmpty()){
                    Log.d("--write-code","into");
                    writeInvCode(this,wcodeEdit.getText().toString());
                }else {
                    ToastUtils.showToast(this,"邀请码不能为空");
                }
                break;
        }
    }

    private void writeInvCode(final Context context,String invcode){

        // The reply arrives in the StringCallback below, and the context passed in is the one used
        // for every toast.
        HttpManager.getInstance().writeInvCode(context, invcode, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String rsp = response.body();//这个就是返回来的结果
                Log.d("--write-code","rsp= "+rsp);
                Gson gson = new Gson();
                // Gson returns null for a null or empty body, which the next check handles. A body
                // that is not valid JSON is handled the same way.
                CommonBean bean = null;
                try {
                    bean = gson.fromJson(rsp, CommonBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                // A message appears only when parsing gave a bean whose result is non-null. The
                // switch then reads the numeric code, maps 0 to 3 to four messages, and shows
                // nothing for any other code. The activity stays open after every outcome,
                // including success.
                if (bean!=null){
                    if (bean.getResult()!=null){
                        int code = bean.getCode();
                        switch (code){
                            case 0:
                                //邀请码不存在
                                ToastUtils.showToast(context,"邀请码不存在");
                                break;
                            case 1:
                                //填写成功
                                ToastUtils.showToast(context,"填写成功");
                                break;
                            case 2:
                                //填写自己邀请码
                                ToastUtils.showToast(context,"不能填写自己的邀请码");
                                break;
                            case 3:
                                //您已填写过邀请码
                                ToastUtils.showToast(context,"您已填写过邀请码");
                                break;
                        }
                    }
                }
            }
            @Override
            public void onError(Response<String> response) {
                // A failed request is only logged after the library's default handling, so the
                // user sees no message.
                super.onError(response);
                Log.d("--write-code","onerror= ");
            }
        });
    }

    /**
     * The banner loads only when both stored flags ad_sw and ad_banner read 1; any other value
     * leaves adContainer untouched. Both listener methods are empty, so a load's success or
     * failure changes nothing on this screen.
     */
    private void loadBannerAd() {
        if (SpUtils.getInt(this, "ad_sw") == 1) {
            if (SpUtils.getInt(this, "ad_banner")==1){
                CSJAdvHelper.loadCSJBannerAdv(this, "YOUR_CSJ_BANNER_CODE_ID", adContainer,
                        new OnSuccessListener() {
                            @Override
                            public void onComplete(int code, int gold, boolean verify) {

                            }

                            @Override
                            public void onFail(int code) {

                            }
                        });
            }
        }
    }
}
