/*
 * Runs the login screen, where the user must tick the agreement checkbox and then sign in by phone
 * number plus SMS code, by a fixed test number and code pair, by QQ, or by WeChat. For a phone
 * login, httpGetCode fetches a code into result, the typed code is compared with it, and Login
 * posts to the server and wraps the reply in a Message for mHandler. For QQ, onActivityResult
 * hands the SDK result to BaseUiListener, which loads the user profile and passes openid and
 * nickname to qqLogin. Both server success paths store isLogin "1" and user_id with SpUtils, open
 * MainActivity and finish this screen.
 */
package com.renvifen.ocrtext.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.renvifen.ocrtext.R;
import com.renvifen.ocrtext.activity.mine.WebAgreeActivity;
import com.renvifen.ocrtext.http.HttpManager;
import com.renvifen.ocrtext.http.bean.GetCodeJavaBean;
import com.renvifen.ocrtext.http.bean.LoginJavaBean;
import com.renvifen.ocrtext.http.bean.QQDataJavaBean;
import com.renvifen.ocrtext.http.bean.WxLoginJavaBean;
import com.renvifen.ocrtext.utils.SpUtils;
import com.renvifen.ocrtext.utils.ToastUtils;
import com.renvifen.ocrtext.view.dialog.LoadingDialog;
import com.renvifen.ocrtext.wxapi.Constants;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends Activity {
    private LoadingDialog mLoadingDialog;
    @BindView(R.id.Back)
    ImageView Back;
    @BindView(R.id.TvTitle)
    TextView TvTitle;
    @BindView(R.id.Image)
    ImageView Image;
    @BindView(R.id.ed_tel)
    EditText edTel;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.btn_getcode)
    TextView btnGetcode;
    @BindView(R.id.btn_login)
    AppCompatButton btnLogin;
    @BindView(R.id.img_login_qq)
    ImageView imgLoginQq;
    @BindView(R.id.img_login_wx)
    ImageView imgLoginWx;
    @BindView(R.id.cb_Ready)
    CheckBox cbReady;
    @BindView(R.id.login_tv1)
    TextView loginTv1;
    @BindView(R.id.login_tv2)
    TextView loginTv2;
    @BindView(R.id.login_tv3)
    TextView loginTv3;

    // 是否已阅读并同意协议
    private boolean isLogin = false;

    private boolean isClick = false;

    private static final String TAG = "MainActivity";
    private Tencent mTencent;
    private BaseUiListener mIUiListener;
    private UserInfo mUserInfo;

    /**
     * One 60-second countdown shared by every get-code request; it is created in initView, so the
     * get-code button relies on onCreate having run.
     */
    private TimeCount mTimeCount;

    // 服务器返回的验证码
    private String result = "";

    // 测试账号
    private String admin = "17123456789";
    /**
     * When the phone field equals admin and the code field equals admin_pwd, btn_login goes
     * straight to Login without asking the server for a code.
     */
    private String admin_pwd = "666666";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must come before initView, which dereferences the bound views Back, Image, TvTitle and
        // cbReady.
        ButterKnife.bind(this);

        // 初始化 View
        initView();


        // 强制竖向
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // 透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor exists from API 21 (LOLLIPOP), hence the version check; the layout
            // is drawn behind a transparent status bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        //加载条
        mLoadingDialog = new LoadingDialog(this, "登录中...");

        // mTencent must exist before any img_login_qq click, which calls isQQInstalled and login
        // on it.
        initQQ();

    }

    @Override
    protected void onResume() {
        super.onResume();
        isClick = false;
    }

    private void initQQ() {

        // 获取APPID,获取Context上下文对象
        mTencent = Tencent.createInstance("QQ_APP_ID_PLACEHOLDER", getApplicationContext());
    }

    private void initView() {

        Back.setVisibility(View.INVISIBLE);

        Image.setVisibility(View.INVISIBLE);

        TvTitle.setText("登录");


        // 60 * 1000 ms in total with a 1000 ms tick, so the get-code button stays disabled for
        // about a minute and its label changes once per second.
        mTimeCount = new TimeCount(60 * 1000, 1000);

        // Keeps isLogin equal to the checkbox state; the code, QQ and WeChat paths all check
        // isLogin first and otherwise show the agree-to-terms toast.
        cbReady.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isLogin = true;
                } else {
                    isLogin = false;
                }
            }
        });
    }


    /**
     * Back and cb_Ready are bound here too but have no case in the switch, so clicking them does
     * nothing in this method; the checkbox reaches isLogin through the listener set in initView.
     */
    @OnClick({R.id.Back, R.id.btn_getcode, R.id.btn_login, R.id.img_login_qq, R.id.img_login_wx, R.id.cb_Ready, R.id.login_tv2, R.id.login_tv3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_getcode:
                // Only an exactly empty field is rejected; whitespace-only input passes here and
                // is trimmed to an empty phoneNumber in httpGetCode.
                if (!edTel.getText().toString().equals("")) {
                    // The countdown starts before the request, so the button stays disabled for
                    // the full minute even when httpGetCode fails.
                    mTimeCount.start();
                    httpGetCode();
                } else {
                    ToastUtils.showToast(this, "请先填写手机号码");
                }
                break;
            case R.id.btn_login:
                if (isLogin) {
                    // The test pair is compared untrimmed, so a trailing space in either field
                    // falls through to the normal code check.
                    if (edTel.getText().toString().equals(admin) && edCode.getText().toString().equals(admin_pwd)) {
                        Login(edTel.getText().toString());
                    } else {
                        // The typed code is trimmed and must equal the last code stored by
                        // httpGetCode; result must also be non-empty, so before any code has
                        // arrived no input is accepted.
                        if (edCode.getText().toString().trim().equals(result) && !result.equals("")) {
                            Login(edTel.getText().toString());
                        } else {
                            ToastUtils.showToast(this, "验证码有误");
                        }
                    }
                } else {
                    ToastUtils.showToast(this, "请阅读并同意协议");
                }
                break;
            case R.id.img_login_qq:
                // QQ installation is checked before the agreement, so without QQ the user sees the
                // missing-client toast even when the box is unticked.
                if (mTencent.isQQInstalled(this)) {
                    if (isLogin) {
                        // A fresh listener per attempt; onActivityResult forwards the SDK result
                        // to whichever listener was stored last.
                        mIUiListener = new BaseUiListener();
                        mTencent.login(this, "all", mIUiListener);
                    } else {
                        ToastUtils.showToast(this, "请阅读并同意协议");
                    }
                } else {
                    ToastUtils.showToast(this, "未检测到QQ客户端\n请下载QQ客户端后重试");
                }
                break;
            case R.id.img_login_wx:
                if (isLogin) {

                    if (Constants.wx_api.isWXAppInstalled()) {

                        // Sends an authorization request with the user-info scope and a fixed
                        // state string to the WeChat client; nothing in this activity handles a
                        // reply to it.
                        SendAuth.Req req = new SendAuth.Req();
                        //授权读取用户信息
                        req.scope = "snsapi_userinfo";
                        //自定义信息
                        req.state = "wechat_kuqi_pdf";
                        //向微信发送请求

                        Constants.wx_api.sendReq(req);

                    } else {
                        ToastUtils.showToast(this, "未检测到微信客户端\n请下载微信客户端后重试");
                    }
                } else {
                    ToastUtils.showToast(this, "请阅读并同意协议");
                }
                break;
            case R.id.login_tv2:
                Intent intent = new Intent(this, WebAgreeActivity.class);
                // Both agreement links open WebAgreeActivity and differ only in the type extra:
                // "0" for login_tv2, "1" for login_tv3.
                intent.putExtra("type", "0");
                intent.putExtra("status", "person");
                startActivity(intent);
                break;
            case R.id.login_tv3:
                Intent intent2 = new Intent(this, WebAgreeActivity.class);
                intent2.putExtra("type", "1");
                intent2.putExtra("status", "person");
                startActivity(intent2);
                break;
        }
    }


    /**
     * Drives the get-code button label: disabled and showing the remaining seconds while ticking,
     * re-enabled with its original text when finished.
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            btnGetcode.setText("获取验证码");
            // This is the only place the button becomes clickable again after a countdown has
            // started.
            btnGetcode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            btnGetcode.setEnabled(false);
            // Integer division truncates, e.g. 42500 ms left shows "42 秒".
            btnGetcode.setText((millisUntilFinished / 1000) + " 秒");
        }
    }

    /**
     * Posts the trimmed phone number to the code endpoint; on code 1 the returned templateParam
     * becomes result, which btn_login compares with the typed code. A later request overwrites
     * result, so only the newest code is accepted.
     */
    private void httpGetCode() {
        Map<String, String> map = new ArrayMap<>();
        map.put("phoneNumber", edTel.getText().toString().trim());

        HttpManager.getInstance().OkGoPost(this, "http://www.api.example/fuzhu_web/appRwmaUser/sampleTest.action", map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.d("--Vcode onError", "" + response.getException().toString());
                ToastUtils.showToast(LoginActivity.this, "获取验证码失败,请重试");
            }

            @Override
            public void onSuccess(Response<String> response) {
                Log.d("--Vcode onSuccess", "" + response);
                // Gson returns null for an empty body, and the next check treats that as failure.
                GetCodeJavaBean javaBean = new Gson().fromJson(response.body(), GetCodeJavaBean.class);
                if (javaBean != null && javaBean.getCode() == 1) {
                    // String.valueOf turns templateParam into a string whatever its type, e.g. a
                    // number 123456 becomes "123456".
                    result = String.valueOf(javaBean.getTemplateParam());
                    ToastUtils.showToast(LoginActivity.this, "获取验证码成功");
                } else {
                    ToastUtils.showToast(LoginActivity.this, "获取验证码异常，请重试");
                }
            }
        });
    }

    /**
     * 客户端登录接口
     */
    private void Login(String tel) {
        // Shown here and closed in both callbacks. Success is not acted on directly: the outcome
        // is wrapped in a what == 10 Message and handled by mHandler.
        mLoadingDialog.show();

        Map<String, String> map = new ArrayMap<>();
        map.put("userTelephone", tel);
        map.put("equipment", Build.MODEL);
        //app类型
        map.put("appid", "16");
        //分包渠道
        map.put("channelid", "26");

        HttpManager.getInstance().OkGoPost(this, "http://www.api.example/fuzhu_web/appUser/appUserLogin.action", map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(LoginActivity.this, "登录失败，请检查网络后重试");
                mLoadingDialog.close();
            }

            @Override
            public void onSuccess(Response<String> response) {
                mLoadingDialog.close();

                Log.d("--Login onSuccess", "" + response.body());
                LoginJavaBean javaBean = new Gson().fromJson(response.body(), LoginJavaBean.class);
                // A user object is required because its id and appid are read next; without it the
                // reply counts as a failure.
                if (javaBean != null && javaBean.getCode() == 1 && javaBean.getUser() != null) {
                    Message message = Message.obtain();
                    // obj carries the boxed code, which mHandler unboxes with an int cast; arg1
                    // carries the user id that gets saved.
                    message.obj = javaBean.getCode();
                    message.arg1 = javaBean.getUser().getId();
                    message.arg2 = javaBean.getUser().getAppid();
                    message.what = 10;
                    mHandler.sendMessage(message);
                } else {
                    Message message = Message.obtain();
                    // Failure sends code 0 under the same what, so mHandler shows the error toast.
                    message.obj = 0;
                    message.what = 10;
                    mHandler.sendMessage(message);
                }
            }
        });
    }

    /**
     * Created while the activity is constructed on the main thread, so messages run on the UI
     * thread. Returning false lets the Handler's own handleMessage run afterwards, which does
     * nothing by default.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // what == 0 repeats the get-code step, checking only that the phone field is not
                // empty.
                case 0:
                    if (!edTel.getText().toString().isEmpty()) {
                        mTimeCount.start();
                        httpGetCode();
                    } else {
                        ToastUtils.showToast(LoginActivity.this, "请填写手机号码");
                    }
                    break;

                // what == 13 expects the phone number in obj and starts Login with its string
                // form.
                case 13:
                    Login(String.valueOf(msg.obj));
                    break;
                case 10:
                    // Example: a reply with code 1 and user id 57 stores isLogin "1" and user_id
                    // "57", then opens MainActivity.
                    if ((int) msg.obj == 1) {
                        SpUtils.putString(LoginActivity.this, "isLogin", "1");
                        SpUtils.putString(LoginActivity.this, "user_id", "" + msg.arg1);

                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        intent.putExtra("type", "1");
                        intent.putExtra("status", "login");
                        startActivity(intent);
                        // Finishing removes the login screen, so Back from MainActivity does not
                        // return here.
                        finish();
                    } else {
                        ToastUtils.showToast(LoginActivity.this, "登录失败,请检查网络后重试");
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * Receives the QQ authorization result. On success it stores the token on mTencent, requests
     * the user profile and passes openid and nickname to qqLogin.
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            Toast.makeText(LoginActivity.this, "授权成功", Toast.LENGTH_SHORT).show();
            // A missing openid, access_token or expires_in throws JSONException, which is only
            // printed, so the login stops after the success toast.
            JSONObject object = (JSONObject) response;
            try {
                String openID = object.getString("openid");
                String accessToken = object.getString("access_token");
                String expires = object.getString("expires_in");
                // The openid and token must be set before getQQToken so that the UserInfo request
                // below carries this user's authorization.
                mTencent.setOpenId(openID);
                mTencent.setAccessToken(accessToken, expires);

                //拿到登录者信息
                QQToken qqToken = mTencent.getQQToken();

                //获取登录信息
                mUserInfo = new UserInfo(getApplicationContext(), qqToken);
                mUserInfo.getUserInfo(new IUiListener() {
                    @Override
                    public void onComplete(Object response) {

                        Log.e(TAG, "登录成功" + response.toString());

                        QQDataJavaBean javaBean = new Gson().fromJson(response.toString(), QQDataJavaBean.class);


                        // Null data or an empty nickname ends the attempt with a toast and no
                        // server call.
                        if (javaBean == null || javaBean.getNickname().isEmpty()) {
                            isClick = false;
                            ToastUtils.showToast(LoginActivity.this, "登录失败!DATA_NULL");
                        } else {
                            qqLogin(openID, javaBean.getNickname());
                        }
                    }

                    @Override
                    public void onError(UiError uiError) {
                        // Profile errors and cancellation are only logged, so the user sees the
                        // earlier success toast and nothing more.
                        Log.e(TAG, "登录失败" + uiError.toString());
                    }

                    @Override
                    public void onCancel() {
                        Log.e(TAG, "登录取消");
                    }

                    @Override
                    public void onWarning(int i) {

                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError uiError) {
            Toast.makeText(LoginActivity.this, "授权失败", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onCancel() {
            ToastUtils.showToast(LoginActivity.this, "授权取消");

        }

        @Override
        public void onWarning(int i) {

        }
    }


    /**
     * Sends the QQ openid and nickname through HttpManager.wxLogin and parses the reply as
     * WxLoginJavaBean. On code 1 it stores the same preferences as the phone path and opens
     * MainActivity directly, without going through mHandler.
     */
    private void qqLogin(final String openid, String nickname) {

        HttpManager.getInstance().wxLogin(LoginActivity.this, openid, nickname, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                Log.d("--wx login-success ", "" + response.body().toString());
                WxLoginJavaBean wxLoginJavaBean = new Gson().fromJson(response.body().toString(), WxLoginJavaBean.class);
                if (wxLoginJavaBean != null && wxLoginJavaBean.getCode() == 1) {

                    SpUtils.putString(LoginActivity.this, "isLogin", "1");
                    SpUtils.putString(LoginActivity.this, "user_id", "" + wxLoginJavaBean.getUser().getId());

                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("status", "login");
                    startActivity(intent);
                    finish();
                } else {
                    ToastUtils.showToast(LoginActivity.this, "登录失败，请检查网络后重试");


                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(LoginActivity.this, "登录失败，请检查网络后重试");
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // QQ 登录结果交给 SDK 处理，后续逻辑在 onComplete 回调中
        if (requestCode == com.tencent.connect.common.Constants.REQUEST_LOGIN) {
            // Only the QQ login request code is forwarded; Tencent.onActivityResultData then calls
            // onComplete, onError or onCancel on mIUiListener.
            Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
