/*
 * Shows the membership plans fetched from the server as a horizontal list, lets the user pick one
 * plan and a payment channel, and starts a WeChat or Alipay payment for it. httpSetMeal posts the
 * raw JSON to mHandler with what 0, and the handler rebuilds vipList, whose maps the adapter
 * renders. Tapping a plan updates pos and the "posi" flags. The open button uses clickable as a
 * one-shot guard, and startPay posts the selected plan to a server. The reply is either WeChat
 * parameters for wechatPay or an Alipay order string that alipayV2 pays on a worker thread, with
 * the result coming back to mHandler as an ALIPAY message.
 */
package com.renvifen.ocrtext.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.renvifen.ocrtext.R;
import com.renvifen.ocrtext.activity.BaseActivity;
import com.renvifen.ocrtext.activity.adapter.VipMealAdapter;
import com.renvifen.ocrtext.activity.adapter.inter.LayoutCallBack;
import com.renvifen.ocrtext.http.HttpManager;
import com.renvifen.ocrtext.http.bean.H5PayJavaBean;
import com.renvifen.ocrtext.http.bean.SetMealJavaBean;
import com.renvifen.ocrtext.utils.SpUtils;
import com.renvifen.ocrtext.utils.ToastUtils;
import com.renvifen.ocrtext.wxapi.bean.AlipayResult;
import com.renvifen.ocrtext.wxapi.bean.PayResult;
import com.renvifen.ocrtext.wxapi.bean.WeChatPay;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VipCenterActivity extends BaseActivity {
    @BindView(R.id.Back)
    ImageView Back;
    @BindView(R.id.TvTitle)
    TextView TvTitle;
    @BindView(R.id.Image)
    ImageView Image;
    @BindView(R.id.vip_recycler)
    RecyclerView vipRecycler;
    @BindView(R.id.btn_openVip)
    AppCompatButton btnOpenVip;
    @BindView(R.id.my_head)
    ImageView myHead;
    @BindView(R.id.nickName)
    TextView nickName;
    @BindView(R.id.vipStatus)
    TextView vipStatus;
    @BindView(R.id.wx_check)
    ImageView wxCheck;
    @BindView(R.id.ali_check)
    ImageView aliCheck;

    /**
     * Set true when a payment request starts so repeat taps on the open button are ignored; it is
     * cleared in onResume, when the server reply lacks payment data, and after an Alipay result
     * arrives.
     */
    private boolean clickable = false;
    private VipMealAdapter adapter;
    /**
     * Each map holds string values under sj_price, ck_price, meal_name and meal_des, plus posi set
     * to "1" for the selected plan and "0" for the others. The adapter reads this same list, so
     * every change must be followed by notifyDataSetChanged.
     */
    private List<Map<String, String>> vipList = new ArrayList<>();
    /**
     * Index of the selected plan in vipList. It starts at 0 to match the first plan, which the
     * handler marks as selected.
     */
    private int pos = 0;
    /**
     * startPay compares its argument with the literal 1, so WXPAY must stay 1. ALIPAY also serves
     * as msg.what for Alipay results and must differ from 0, which marks the plan-list message.
     */
    private final int WXPAY = 1;
    private final int ALIPAY = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_center);
        ButterKnife.bind(this);
        // initView runs first so that adapter exists before the plan-list message reaches
        // notifyDataSetChanged.
        initView();
        httpSetMeal();
    }

    private void initView() {
        TvTitle.setText("开通会员");
        Image.setVisibility(View.INVISIBLE);

        adapter = new VipMealAdapter(this, vipList);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        vipRecycler.setLayoutManager(llm);
        vipRecycler.setAdapter(adapter);

        adapter.setClickBack(new LayoutCallBack() {
            @Override
            public void layoutBack(int position) {
                // For example, with three plans and a tap on position 1, the loop leaves posi as
                // "0", "1", "0", so only the tapped plan is highlighted.
                pos = position;
                for ( int i = vipList.size()-1 ; i >= 0; i--) {
                    if (pos != i) {
                        vipList.get(i).put("posi", "0");
                    } else {
                        vipList.get(i).put("posi", "1");

                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

        // WeChat starts selected. The click handlers keep the two check views opposite, so exactly
        // one channel is chosen.
        wxCheck.setSelected(true);

    }

    @OnClick({R.id.Back, R.id.wx_check, R.id.btn_openVip, R.id.ali_check})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Back:
                finish();
                break;
            case R.id.ali_check:
                // With WeChat selected (wx true, ali false), a tap here sets wx to false and ali
                // to true. A second tap swaps them back, so each tap swaps the pair.
                wxCheck.setSelected(aliCheck.isSelected());
                aliCheck.setSelected(!aliCheck.isSelected());
                break;
            case R.id.wx_check:
                aliCheck.setSelected(wxCheck.isSelected());
                wxCheck.setSelected(!wxCheck.isSelected());
                break;
            case R.id.btn_openVip:
                // Payment needs a selected plan, so an empty list shows a toast instead of calling
                // startPay.
                if (vipList.size() > 0) {
                    if (!clickable) {
                        clickable = true;
                        // The channel follows wxCheck alone; any state other than WeChat selected
                        // pays through Alipay.
                        if (wxCheck.isSelected()) {
                            startPay(WXPAY);
                        } else {
                            startPay(ALIPAY);
                        }
                    }
                } else {
                    ToastUtils.showToast(VipCenterActivity.this, "没有可充值的套餐");
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the activity returns to the foreground, for example after an external
        // payment screen. It refreshes the user line from stored values and re-enables the open
        // button.
        nickName.setText(SpUtils.getString(VipCenterActivity.this, "userTelephone"));
        if (SpUtils.getString(VipCenterActivity.this, "vip").equals("1")) {
            vipStatus.setText("欢迎尊贵的VIP用户！");
        } else {
            vipStatus.setText("升级会员,享受识别文字,翻译文本,分享文档等权益");
        }
        clickable = false;
    }

    /**
     * Built during construction without a Looper argument, so it is tied to the thread that
     * creates the activity. Message 0 carries the plan-list JSON string, and ALIPAY carries the
     * Map returned by PayTask.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0://结果封装到bean
                    String result = String.valueOf(msg.obj);
                    Log.d("--setmeal==", result);
                    if (result != null && !result.isEmpty()) {
                        SetMealJavaBean javaBean = new Gson().fromJson(result, SetMealJavaBean.class);
                        // The list is replaced only when Gson yields a bean with code 1 and
                        // non-null data; otherwise a network-error toast is shown and the old list
                        // stays.
                        if (javaBean != null && javaBean.getCode() == 1 && javaBean.getData() != null) {
                            vipList.clear();

                            for (int i = 0; i < javaBean.getData().size(); i++) {
                                Map<String, String> map = new HashMap<>();
                                // Concatenating with "" turns each field, including numeric
                                // prices, into the string form the map requires.
                                map.put("sj_price", "" +javaBean.getData().get(i).getSjPrice());
                                map.put("ck_price", "" +javaBean.getData().get(i).getCkPrice());
                                map.put("meal_name", "" +javaBean.getData().get(i).getSetmealName());
                                map.put("meal_des", "" +javaBean.getData().get(i).getSetmealDescribe());
                                // The first plan of each new list is marked selected, matching the
                                // initial value of pos.
                                if(i == 0){
                                    map.put("posi", "1");
                                }else{
                                    map.put("posi", "0");
                                }
                                vipList.add(map);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showToast(VipCenterActivity.this, "无法连接服务器，请检查网络！");
                        }
                    } else {
                        ToastUtils.showToast(VipCenterActivity.this, "暂无充值套餐！");
                    }
                    break;
                case ALIPAY:

                    // The cast holds because alipayV2 is the only sender of ALIPAY messages and
                    // puts the Map from payV2 into obj.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为 "9000" 则代表 支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showToast(VipCenterActivity.this, "支付成功");
                    } else {
                        ToastUtils.showToast(VipCenterActivity.this, "未支付");

                    }
                    // Re-enables the open button whether or not the payment succeeded.
                    clickable = false;

                    break;
            }
            // Returning false lets the Handler also run its own handleMessage after this callback.
            return false;
        }
    });

    /**
     * 请求套餐列表
     */
    private void httpSetMeal() {
        // The body is handed to mHandler rather than parsed here, so list updates go through the
        // same path as other handler messages. onError only calls super, so a failed request shows
        // nothing and the list stays empty.
        HttpManager.getInstance().OkGoSetMeal(VipCenterActivity.this, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("--SetMeal Success", response.body().toString());
                Message msg = Message.obtain();
                msg.obj = response.body().toString();
                msg.what = 0;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * 请求H5支付接口
     */
    private void startH5Pay(String subeject, String price, String body) {
        // Sends the same parameters as startPay but takes the subject, price and body from its
        // arguments. It opens the URL returned in data instead of calling a payment SDK.
        Map<String, String> map = new ArrayMap<>();
        map.put("total_amount", price);
        map.put("subject", subeject);
        map.put("body", body);
        // Stored user fields default to "-1" when nothing is saved under their key.
        map.put("userid", SpUtils.getString(this, "user_id", "-1"));
        map.put("appid", "16");
        map.put("channelid", "26");
        map.put("userTelephone", "" + SpUtils.getString(VipCenterActivity.this, "userTelephone", "-1"));
        map.put("userNumber", "" + SpUtils.getString(VipCenterActivity.this, "userNumber", "-1"));

        String url = "http://www.pay-service.example/fuzhu_web/wxPay/toWXWrapPay.action";
        HttpManager.getInstance().OkGoPost(VipCenterActivity.this, url, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                Log.d("--open succ", response.body().toString());
                H5PayJavaBean b = new Gson().fromJson(response.body(), H5PayJavaBean.class);
                // Opens the link only when the reply has code 1 and non-empty data.
                if (b != null && b.getCode() == 1 && !b.getData().isEmpty()) {
                    Intent intent = new Intent();
                    // A VIEW intent with the returned URL lets the system choose an app, such as a
                    // browser, to open the payment page.
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(b.getData());
                    intent.setData(content_url);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 请求支付
     */
    private void startPay(final int type) {

        // Reads the plan at pos, so vipList must be non-empty, which onClick checks. The amount
        // sent is the sj_price value.
        Map<String, String> map = new HashMap<>();
        map.put("total_amount", vipList.get(pos).get("sj_price"));
        map.put("subject", vipList.get(pos).get("meal_name"));
        map.put("body", vipList.get(pos).get("meal_des"));
        map.put("userid", SpUtils.getString(this, "user_id", "-1"));
        map.put("appid", "16");
        map.put("channelid", "26");
        map.put("userTelephone", "" + SpUtils.getString(VipCenterActivity.this, "userTelephone", "-1"));
        map.put("userNumber", "" + SpUtils.getString(VipCenterActivity.this, "userNumber", "-1"));
        String url = "";
        // Type 1 selects the WeChat endpoint; any other value selects the Alipay one.
        if (1 == type) {
            url = "http://www.pay-service.example/fuzhu_web/wxPayXX/toWXWrapPayXX.action";
        } else {
            url = "http://www.pay-service.example/fuzhu_web/aliPay/toPay.action";
        }

        HttpManager.getInstance().OkGoPost(VipCenterActivity.this, url, map, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(Response<String> response) {
                Log.d("--alipay", response.body());
                // A WeChat reply must contain an appid, and an Alipay reply must contain a body
                // string. Otherwise clickable is reset here so the user can try again.
                if (1 == type) {
                    WeChatPay javaBean = new Gson().fromJson(response.body(), WeChatPay.class);
                    if (javaBean != null && javaBean.getAppid() != null) {
                        wechatPay(javaBean);
                    } else {
                        clickable = false;
                    }
                } else {
                    AlipayResult bean = new Gson().fromJson(response.body(), AlipayResult.class);
                    if (bean != null && bean.getBody() != null) {
                        alipayV2(bean.getBody());
                    } else {
                        clickable = false;
                    }
                }
            }
        });

    }

    /**
     * 微信支付调起
     */
    private void wechatPay(WeChatPay javaBean) {
        if (javaBean == null || javaBean.getAppid() == null) {
        } else {
            // The WeChat API object is created and registered with the appid from the server
            // reply, and PayReq is filled from that reply with a fixed packageValue. sendReq hands
            // the request to WeChat, and clickable stays true until onResume.
            IWXAPI api = WXAPIFactory.createWXAPI(this, javaBean.getAppid(), false);
            api.registerApp(javaBean.getAppid()); //appid为应用的AppId
            PayReq request = new PayReq();
            request.appId = javaBean.getAppid(); //appid为应用的AppId
            request.partnerId = javaBean.getPartnerid();
            request.prepayId = javaBean.getPrepayid();
            request.packageValue = "Sign=WXPay";
            request.nonceStr = javaBean.getNoncestr();
            request.timeStamp = javaBean.getTimestamp();
            request.sign = javaBean.getSign();

            api.sendReq(request);
        }
    }

    /**
     * 支付宝支付业务
     */
    public void alipayV2(String orderInfo) {
        // A final copy lets the anonymous Runnable capture the order string.
        final String orderinfo = orderInfo;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(VipCenterActivity.this);
                // payV2 blocks until the user finishes in the Alipay flow, which is why it runs on
                // a new thread. The true argument asks the SDK to show its loading indicator.
                Map<String, String> result = alipay.payV2(orderinfo, true);

                // The result Map goes back through mHandler tagged ALIPAY, so the toast and the
                // clickable reset run on the handler's thread.
                Message msg = new Message();
                msg.what = ALIPAY;
                msg.obj = result;
                mHandler.sendMessage(msg);

            }
        };
        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


}
