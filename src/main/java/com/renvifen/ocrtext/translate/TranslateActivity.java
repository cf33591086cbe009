/*
 * Translates text from the translate_text extra, or later from the source box, into a chosen
 * language and lets the user copy either side. Each translation runs TransApi on a new thread,
 * parses the JSON into TranslateResult and posts the joined results back to the main thread
 * through handler. Popup-menu language picks travel to mHandler as what 0 messages, which update
 * from or to and translate again. mHandler also takes the VIP check (11) and ad flag (30 and 31)
 * messages sent from OkGo callbacks. Languages start as auto to en, and each new intent reloads
 * the text.
 */
package com.renvifen.ocrtext.translate;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.ArrayMap;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.renvifen.ocrtext.R;
import com.renvifen.ocrtext.activity.BaseActivity;
import com.renvifen.ocrtext.http.HttpManager;
import com.renvifen.ocrtext.http.bean.AdPayJavaBean;
import com.renvifen.ocrtext.http.bean.GetUserInfoJavaBean;
import com.renvifen.ocrtext.utils.SpUtils;
import com.renvifen.ocrtext.utils.ToastUtils;
import com.renvifen.ocrtext.view.dialog.LoadingDialog;
import com.renvifen.ocrtext.view.dialog.VipDialog;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class TranslateActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.Back)
    ImageView Back;
    @BindView(R.id.TvTitle)
    TextView TvTitle;
    @BindView(R.id.Image)
    ImageView Image;
    @BindView(R.id.translate_from)
    AppCompatButton translateFrom;
    @BindView(R.id.translate_copy1)
    ImageView translateCopy1;
    @BindView(R.id.translate_etString1)
    EditText translateEtString1;
    @BindView(R.id.tv_translate)
    TextView tvTranslate;
    @BindView(R.id.translate_to)
    AppCompatButton translateTo;
    @BindView(R.id.translate_copy2)
    ImageView translateCopy2;
    @BindView(R.id.translate_etString2)
    EditText translateEtString2;

    /**
     * Last text taken from the intent; empty when the extra is missing, which skips the automatic
     * translation.
     */
    private String text = "";
    /**
     * API language codes, set to auto and en in onCreate; each popup choice replaces one of them
     * through toLanguageCode.
     */
    private String from;
    private String to;
    /**
     * Set by messages 30 and 31 from selectAd; true only when the ad reply parsed with editiongg
     * equal to 1.
     */
    private boolean isShowAd = false;
    private LoadingDialog loadingDialog;
    /**
     * Built during construction on the main thread, so posting to it brings worker-thread results
     * back to where the views can be touched.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translate);
        ButterKnife.bind(this);
        initView();
        loadingDialog = new LoadingDialog(this, "翻译中..");
        from = "auto";
        to = "en";
        // Runs last because translate needs loadingDialog and the from and to codes set just
        // above.
        getIntentData();
    }

    private void initView() {
        TvTitle.setText("翻译");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntentData read the new extra instead of the one that first started
        // the activity.
        setIntent(intent);
        getIntentData();
    }

    private void getIntentData() {
        // Objects.toString turns a missing extra into "", so the check below never sees null.
        text = Objects.toString(getIntent().getStringExtra("translate_text"), "");
        translateEtString1.setText(text);
        if (!text.equals("")) {
            translate(text, from, to);
        }
    }

    /**
     * Shows the dialog, fetches and parses on a worker thread, then on the main thread shows
     * either a failure toast or every dst joined into the target box. For results "a" and "b" the
     * box gets "\na\nb", so the text starts with a newline. Each call starts its own thread;
     * overlapping calls finish in any order, and the last to post overwrites the box.
     */
    private void translate(final String translateText, final String from, final String to) {
        loadingDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                TransApi api = new TransApi();
                String resultTrans = api.getTransResult(translateText, from, to);
                Gson gson = new Gson();
                TranslateResult translateResult = gson.fromJson(resultTrans, TranslateResult.class);
                // No answer, or an error answer, carries no result list.
                final List<TranslateResult.TransResultBean> trans_result = translateResult == null ? null : translateResult.getTrans_result();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (trans_result == null) {
                            ToastUtils.showToast(TranslateActivity.this, "翻译失败，请检查网络后重试");
                            loadingDialog.close();
                            return;
                        }
                        String result = "";
                        for (TranslateResult.TransResultBean p : trans_result) {
                            result = result + "\n" + p.getDst();
                        }
                        translateEtString2.setText(result);
                        loadingDialog.close();
                    }
                });
            }
        }).start();
    }

    /**
     * Copies non-empty text to the system clipboard as plain text labelled "Label"; an empty
     * string only shows a toast.
     */
    private void setStringClip(String targetStr) {
        if (!targetStr.isEmpty()) {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", targetStr);
            cm.setPrimaryClip(mClipData);
            ToastUtils.showToast(this, "复制成功");
        } else {
            ToastUtils.showToast(this, "没有内容可以复制");
        }
    }

    /**
     * The choice is not applied here: it is packed into a message for mHandler. type carries which
     * button opened the menu.
     */
    private void showPopupMenu(View view, final int type) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.getMenuInflater().inflate(R.menu.menu_translate, popupMenu.getMenu());
        // PopupMenu.setGravity exists only from API 23, so older devices keep the default
        // placement.
        if (Build.VERSION.SDK_INT >= 23) {
            popupMenu.setGravity(Gravity.CENTER);
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Item id, side and title travel in one message; mHandler reads only the side and
                // title.
                Message message = Message.obtain();
                message.arg1 = item.getItemId();
                message.arg2 = type;
                message.obj = item.getTitle();
                message.what = 0;
                mHandler.sendMessage(message);
                return false;
            }
        });
        popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {
            }
        });
        popupMenu.show();
    }

    // Maps a language title from the menu to its translation API code; unknown titles pass through
    private String toLanguageCode(String str) {
        String result = str;
        // Several codes are not two-letter ISO ones: 日语 gives jp and 韩语 gives kor. A title not
        // listed is returned and sent as the code unchanged.
        switch (str) {
            case "中文":
                result = "zh";
                break;
            case "英语":
                result = "en";
                break;
            case "俄语":
                result = "ru";
                break;
            case "德语":
                result = "de";
                break;
            case "日语":
                result = "jp";
                break;
            case "法语":
                result = "fra";
                break;
            case "韩语":
                result = "kor";
                break;
            case "文言文":
                result = "wyw";
                break;
            case "意大利语":
                result = "it";
                break;
            case "葡萄牙语":
                result = "pt";
                break;
            case "西班牙语":
                result = "spa";
                break;
            case "阿拉伯语":
                result = "ara";
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Fetches the user's VIP state before copying. A reply with code 1 and a user becomes message
     * 11, with vip in arg1, the use count in arg2 and the text to copy in obj. Other replies do
     * nothing, and HTTP errors show a network toast.
     */
    private void httpGetUserInfo(final String text) {
        Map<String, String> map = new ArrayMap<>();
        map.put("appid", "16");
        map.put("id", SpUtils.getString(this, "user_id", "-1"));
        HttpManager.getInstance().OkGoPost(this, "http://www.app-server.example/fuzhu_web/appUser/getAppUserId.action", map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("--getUserInfo onSuccess", response.body());
                Gson gson = new Gson();
                GetUserInfoJavaBean userInfoJavaBean = gson.fromJson(response.body(), GetUserInfoJavaBean.class);
                if (userInfoJavaBean != null && userInfoJavaBean.getCode() == 1) {
                    if (userInfoJavaBean.getUser() != null) {
                        Message message = Message.obtain();
                        message.arg1 = userInfoJavaBean.getUser().getVip();
                        message.arg2 = userInfoJavaBean.getUser().getVipUseNumber();
                        message.obj = text;
                        message.what = 11;
                        mHandler.sendMessage(message);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.d("--getUserInfo onError", response.body() + "");
                ToastUtils.showToast(TranslateActivity.this, "请求失败，请检测网络后重试");
            }
        });
    }

    /**
     * Sends message 30 when editiongg is 1 and 31 otherwise, including a null parse or an HTTP
     * error, so isShowAd ends false on any failure.
     */
    private void selectAd() {
        HttpManager.getInstance().httpSelectAdPay(this, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("-SelectAdPay onSu", response.body());
                Gson gson = new Gson();
                AdPayJavaBean adPayJavaBean = gson.fromJson(response.body(), AdPayJavaBean.class);
                if (adPayJavaBean != null && adPayJavaBean.getEditiongg() == 1) {
                    mHandler.sendEmptyMessage(30);
                } else {
                    mHandler.sendEmptyMessage(31);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.d("-SelectAdPay onErr", response.body() + "");
                mHandler.sendEmptyMessage(31);
            }
        });
    }


    /**
     * Bound to the main thread, so every message is handled there. Returning false lets the
     * Handler's own empty handleMessage run as well.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    int type = msg.arg2;
                    String title = String.valueOf(msg.obj);
                    // Reads the current source box, so a language change translates whatever the
                    // user has typed, not only the intent text.
                    String source = translateEtString1.getText().toString();
                    // arg2 is the side from showPopupMenu: 0 for the source button, anything else
                    // for the target.
                    if (type == 0) {
                        translateFrom.setText(title);
                        from = toLanguageCode(title);
                    } else {
                        translateTo.setText(title);
                        to = toLanguageCode(title);
                    }
                    translate(source, from, to);
                    break;
                case 11:
                    int vip = msg.arg1;
                    int vipUseNumber = msg.arg2;
                    String text = String.valueOf(msg.obj);
                    // A vip of 0 opens the VIP dialog instead of copying; any other value copies
                    // the text carried in obj.
                    if (vip == 0) {
                        VipDialog.getInstance().showVipDialog(TranslateActivity.this);
                    } else {
                        setStringClip(String.valueOf(msg.obj));
                    }
                    break;
                case 30:
                    isShowAd = true;
                    break;
                case 31:
                    isShowAd = false;
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    /**
     * An empty box is caught here with its own message, so setStringClip's empty branch is not
     * reached from the copy buttons.
     */
    @Override
    @OnClick({R.id.Back, R.id.translate_copy1, R.id.translate_copy2, R.id.translate_from, R.id.translate_to})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Back:
                finish();
                break;
            case R.id.translate_copy1:
                if (!translateEtString1.getText().toString().isEmpty()) {
                    setStringClip(translateEtString1.getText().toString());
                } else {
                    ToastUtils.showToast(this, "无可复制的内容");
                }
                break;
            case R.id.translate_copy2:
                if (!translateEtString2.getText().toString().isEmpty()) {
                    setStringClip(translateEtString2.getText().toString());
                } else {
                    ToastUtils.showToast(this, "无可复制的内容");
                }
                break;
            case R.id.translate_from:
                // The second argument marks the side for mHandler: 0 for the source language, 1
                // for the target.
                showPopupMenu(translateFrom, 0);
                break;
            case R.id.translate_to:
                showPopupMenu(translateTo, 1);
                break;

        }
    }
}
