/*
 * Runs the startup splash: after an optional first-launch dialog it shows either splash ads or a
 * short skip countdown, then opens the main or the login screen. onCreate prepares the countdown
 * task, reads the login flag and posts message 12 to mHandler, either directly or from the dialog
 * callback. Message 12 initialises the ad SDK and, when online, asks the server whether ads are
 * on. The reply posts 0, which loads two splash ads in turn, or 1, which shows the skip button and
 * starts the countdown; the countdown, the skip button, message 11 and the ad callbacks then lead
 * to toActivity.
 */
package com.renvifen.ocrtext.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.renvifen.ocrtext.R;
import com.renvifen.ocrtext.activity.adapter.inter.LayoutCallBack;
import com.renvifen.ocrtext.http.HttpManager;
import com.renvifen.ocrtext.http.bean.AdPayJavaBean;
import com.renvifen.ocrtext.utils.NetWorkUtils;
import com.renvifen.ocrtext.utils.SpUtils;
import com.renvifen.ocrtext.utils.advertising.CSJAdvHelper;
import com.renvifen.ocrtext.utils.advertising.OnSuccessListener;
import com.renvifen.ocrtext.utils.advertising.TTAdManagerHolder;
import com.renvifen.ocrtext.view.dialog.LaunchDialog;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.Timer;
import java.util.TimerTask;

public class LaunchActivity extends Activity {
    //开屏容器
    @BindView(R.id.splash_container)
    FrameLayout splashContainer;
    //跳过倒计时
    @BindView(R.id.btn_skip)
    Button btnSkip;
    //倒计时秒数
    private int recLen = 2;
    /**
     * The countdown uses one timer and one task; a TimerTask can be scheduled only once, and a
     * cancelled Timer accepts no new task.
     */
    private Timer timer = new Timer();
    private TimerTask task;
    /**
     * Holds the stored login flag; only "1" sends the user to MainActivity, and any other value
     * goes to LoginActivity.
     */
    private String islogin = "0";
    //是否展示广告
    private boolean isAd = false;
    /**
     * Set once the first splash ad completes, so that a later completion of that listener
     * navigates instead of requesting another ad.
     */
    private boolean isFirst = false;
    /**
     * Failed splash ad loads: a failed load is requested again once, then startup goes on without it.
     */
    private int adFails = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launch);
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //加载完成后进行跳过倒计时和跳转
        initTask();
        initView();

        // A missing key counts as a first launch; the dialog callback ignores its status and
        // continues exactly like the else branch.
        if(Integer.parseInt(SpUtils.getString(this,"isFirstInfo","1"))==1){
            LaunchDialog.getInstance().showDialog(LaunchActivity.this);
            LaunchDialog.getInstance().setCallBack(new LayoutCallBack() {
                @Override
                public void layoutBack(int status) {
                    mHandler.sendEmptyMessage(12);
                }
            });
        }else {
            mHandler.sendEmptyMessage(12);
        }
    }

    private void initView(){
        islogin = SpUtils.getString(this,"isLogin","0");
    }

    //初始化广告sdk
    private void initSdk(){
        //csj
        TTAdManagerHolder.init(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.btn_skip})
    public void onClick(View v) {
        if (v.getId() == R.id.btn_skip) {
            toActivity();
        }
    }

    //初始化倒计时
    private void initTask(){
        //文本倒计时
        btnSkip.setVisibility(View.GONE);

        // The label starts at "2 跳过" while the button is still hidden; each tick lowers the number
        // first and then shows it.
        btnSkip.setText(recLen + " 跳过");
        task = new TimerTask() {
            public void run() {
                runOnUiThread(new Runnable() {      // UI thread
                    @Override
                    public void run() {
                        // Trace from 2: the ticks at 1 s and 2 s show 1 and 0, and the tick at 3 s
                        // sets -1, cancels the timer and navigates, so the countdown lasts about
                        // three seconds.
                        recLen--;
                        btnSkip.setText(recLen + " 跳过");
                        if(recLen < 0){
                            if(timer!=null) timer.cancel();
                            btnSkip.setVisibility(View.GONE);
                            toActivity();
                        }
                    }
                });
            }
        };
    }
    //跳转页面
    private void toActivity(){
        // Every caller reaches this on the main thread, through runOnUiThread, mHandler or a
        // click; finish removes the splash from the back stack.
        if(islogin.equals("1")) startActivity(new Intent(LaunchActivity.this,MainActivity.class));
        else startActivity(new Intent(LaunchActivity.this, LoginActivity.class));
        if (splashContainer != null) {
            splashContainer.removeAllViews();
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(timer != null){
            if(task!=null) {
                task.cancel();
                task=null;
            }
            timer.cancel();
            timer=null;
        }
        // Drops pending messages such as a delayed 11, so no screen is opened after the activity
        // is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Created during construction on the main thread, so every case runs there; returning false
     * lets Handler's own empty handleMessage run afterwards.
     */
    private Handler mHandler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                //广告请求完成 展示广告
                case 0:
                    // With ads shown, the skip button stays hidden and navigation waits for the ad
                    // callbacks.
                    isAd = true;
                    splashContainer.setVisibility(View.VISIBLE);
                    btnSkip.setVisibility(View.GONE);
                    firstLoadAd();
                    break;
                //请求完成 无广告
                case 1:
                    isAd = false;
                    splashContainer.setVisibility(View.GONE);
                    btnSkip.setVisibility(View.VISIBLE);
                    // The check covers timer and task already cleared by onDestroy; navigation
                    // then goes through message 11 after one second.
                    if(timer!=null && task!=null) timer.schedule(task, 1000, 1000);
                    else mHandler.sendEmptyMessageDelayed(11,1000);
                    break;
                //启动某界面
                case 11:
                    toActivity();
                    break;
                //继续启动流程
                case 12:
                    initSdk();
                    if(NetWorkUtils.isNetworkConnected(LaunchActivity.this))
                        selectAd();
                    else {
                        // Offline start skips the ad query and goes straight to the visible
                        // countdown.
                        splashContainer.setVisibility(View.GONE);
                        btnSkip.setVisibility(View.VISIBLE);
                        timer.schedule(task, 1000, 1000);
                    }
                    break;
            }
            return false;
        }
    });
    //开关接口查询
    private void selectAd(){
        HttpManager.getInstance().httpSelectAdPay(this, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.d("-SelectAdPay onErr",response.getException().toString());
                // A request error falls back to the countdown without ads, as do a body that
                // parses to null and an editiongg other than 1.
                mHandler.sendEmptyMessage(1);
            }

            @Override
            public void onSuccess(Response<String> response) {
                Log.d("-SelectAdPay onSu",response.body());
                AdPayJavaBean bean = new Gson().fromJson(response.body(),AdPayJavaBean.class);
                if(bean!=null){
                    if(bean.getEditiongg()==1) mHandler.sendEmptyMessage(0);
                    else mHandler.sendEmptyMessage(1);
                }else{
                    mHandler.sendEmptyMessage(1);
                }
            }

        });
    }


    /**
     * Loads two splash ads one after the other, and the second completion navigates after 500 ms.
     * A failed load is requested again once; after that the first ad gives way to the countdown
     * and the second navigates as on completion.
     */
    private void firstLoadAd(){
        CSJAdvHelper.loadCSJKPAdv(this, splashContainer, "YOUR_SPLASH_AD_SLOT_ID", 0, new OnSuccessListener() {
            @Override
            public void onComplete(int businessId, int rewardNum, boolean isNormal) {
                if(!isFirst) {
                    isFirst=true;
                    loadAd();
                }else mHandler.sendEmptyMessageDelayed(11,500);
            }

            @Override
            public void onFail(int businessId) {
                Log.d("--csj","onFail");
                // adFails is shared with loadAd, so one retry covers both ads. Trace: 0 < 1
                // retries and leaves 1, and the next failure sees 1 and posts message 1. If the
                // first ad failed once and then showed, a failure of the second ad navigates
                // without retrying.
                if (adFails++ < 1) firstLoadAd();
                else mHandler.sendEmptyMessage(1);
            }
        });

    }

    private void loadAd(){
        CSJAdvHelper.loadCSJKPAdv(this, splashContainer, "YOUR_SPLASH_AD_SLOT_ID", 0, new OnSuccessListener() {
            @Override
            public void onComplete(int businessId, int rewardNum, boolean isNormal) {
                // The delay of 500 ms comes after the second ad completes, before message 11 opens
                // the next screen.
                mHandler.sendEmptyMessageDelayed(11,500);
            }

            @Override
            public void onFail(int businessId) {
                Log.d("--csj","onFail");
                if (adFails++ < 1) loadAd();
                else mHandler.sendEmptyMessageDelayed(11,500);
            }
        });
    }


}
