/*
 * Shows the text recognized from one or more images, with a text tab and an image-list tab, and
 * lets the user translate it, copy it or share a Word document of it. The intent extra "type"
 * picks the path: "0" takes the text, image path and document URL straight from the intent, and
 * any other value uploads every path in "pathList" and fills the text from the server's reply.
 * Network and dialog callbacks post Messages to mHandler, which updates wordList, the text view
 * and the adapter on the main thread and starts downloads. Translate, copy and export run at once
 * when isVIP is set, and otherwise only after the LookVideoDialog callback fires.
 */
package com.renvifen.ocrtext.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.renvifen.ocrtext.R;
import com.renvifen.ocrtext.activity.adapter.ResultAdapter;
import com.renvifen.ocrtext.activity.adapter.WordAdapter;
import com.renvifen.ocrtext.activity.adapter.inter.LayoutCallBack;
import com.renvifen.ocrtext.http.HttpManager;
import com.renvifen.ocrtext.http.RequestCallBack;
import com.renvifen.ocrtext.http.bean.AdPayJavaBean;
import com.renvifen.ocrtext.http.bean.OCRJavaBean;
import com.renvifen.ocrtext.translate.TranslateActivity;
import com.renvifen.ocrtext.utils.PermissonUtils;
import com.renvifen.ocrtext.utils.SpUtils;
import com.renvifen.ocrtext.utils.ToastUtils;
import com.renvifen.ocrtext.utils.advertising.CSJAdvHelper;
import com.renvifen.ocrtext.utils.advertising.OnSuccessListener;
import com.renvifen.ocrtext.view.dialog.ItemCallBack;
import com.renvifen.ocrtext.view.dialog.LoadingDialog;
import com.renvifen.ocrtext.view.dialog.LookVideoDialog;
import com.renvifen.ocrtext.view.dialog.ShareDialog1;
import com.renvifen.ocrtext.wxapi.ShareUtils;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ResultActivity extends Activity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.result_text_btn)
    AppCompatButton resultTextBtn;
    @BindView(R.id.result_img_btn)
    AppCompatButton resultImgBtn;
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;
    @BindView(R.id.result_tv)
    TextView resultTv;
    @BindView(R.id.result_img)
    ImageView resultImg;
    @BindView(R.id.tv_translate)
    TextView tvTranslate;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.tv_export)
    TextView tvExport;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.result_img_recycler)
    RecyclerView resultImgRecycler;
    /**
     * This same list object is handed to ResultAdapter in initView, so initData fills it in place
     * and then notifies the adapter; assigning a new list here would leave the adapter showing the
     * old one.
     */
    private List<String> pathList = new ArrayList<>();
    /**
     * Word document URLs from the batch recognition reply, one per returned data item; message 15
     * and the word list dialog both index into this list by position.
     */
    private List<String> wordList = new ArrayList<>();
    private ResultAdapter adapter;
    /**
     * mLoadingDialog covers the upload and recognition, and mDialog covers a document download, so
     * each network call closes only its own dialog.
     */
    private LoadingDialog mLoadingDialog;
    private LoadingDialog mDialog;
    /**
     * Read only in single-image mode, when message 5 arrives with arg1 equal to 0.
     */
    private String docURL = "";
    /**
     * Read from the intent in initData and later passed through Integer.parseInt in nextTo, so the
     * extra must be present and numeric; any value other than "0" takes the batch path.
     */
    private String type = "0";//0单张图片OCR识别，1多图片OCR批量识别
    /**
     * Starts false and is recomputed on every onResume, so a tap before the user-info callback
     * arrives goes through the video dialog.
     */
    private boolean isVIP = false;
    private boolean isShowAd = false;
    private boolean isPermission = false;
    /**
     * Message codes: 5 export with arg1 = mode and obj = share target, 12 a recognition result, 15
     * a pick from the word list with arg1 = position, 30 and 31 the outcome of the ad query.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 5://下载word
                    String shareTo = String.valueOf(msg.obj);
                    // arg1 0 is single-image mode and downloads docURL. In batch mode one URL
                    // downloads directly, two or more open a picker, and an empty list does
                    // nothing; for example, three URLs show the dialog, and picking the second
                    // posts message 15 with arg1 1.
                    if (msg.arg1 == 0) {
                        downloadDoc(docURL, shareTo);
                    } else {
                        if (wordList.size() == 1) {
                            downloadDoc(wordList.get(0), shareTo);
                        } else {
                            if (wordList.size() > 1) {
                                showWordListDialog(ResultActivity.this, wordList, shareTo);
                            }
                        }
                    }
                    break;
                case 12://识别结果
                    OCRJavaBean bean = (OCRJavaBean) msg.obj;
                    // Cleared first so a repeated reply replaces the URLs instead of appending to
                    // them.
                    wordList.clear();
                    String text = "";
                    for (int i = 0; i < bean.getDatas().size(); i++) {
                        wordList.add(bean.getDatas().get(i).getWordAddress());
                        // Texts are joined with no separator, so items "ab" and "cd" give "abcd".
                        text += bean.getDatas().get(i).getData();
                    }
                    if (!text.isEmpty()) {
                        resultTv.setText(text);
                    } else {
                        resultTv.setText("未识别出图片中文字！");
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case 15://word文档列表item回调
                    String docShareTo = String.valueOf(msg.obj);
                    // The position from the dialog indexes wordList directly because the dialog's
                    // adapter was built over this same list.
                    downloadDoc(wordList.get(msg.arg1), docShareTo);
                    break;
                case 31://查询ad失败
                    isShowAd = false;
                    break;
                case 30://加载一次交互全屏广告
                    isShowAd = true;
                    // The interstitial is loaded only in single-image mode, and its listener
                    // ignores both completion and failure.
                    if (type.equals("0")) {
                        CSJAdvHelper.loadCSJCPAdv(ResultActivity.this, "YOUR_CSJ_AD_SLOT_ID", 0, new OnSuccessListener() {
                            @Override
                            public void onComplete(int actionId, int advId, boolean isAutoPlay) {

                            }

                            @Override
                            public void onFail(int code) {

                            }
                        });
                    }

                    break;
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        ButterKnife.bind(this);
        // From API 21 the layout draws behind a transparent status bar that uses dark icons.
        if (Build.VERSION.SDK_INT >= 21) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // initView must run first: initData calls adapter.notifyDataSetChanged and may show
        // mLoadingDialog, and both objects are created there.
        initView();
        initData();
        selectAd();
    }

    /**
     * Stores the immediate answer of the permission check; request code 1 matches the case in
     * onRequestPermissionsResult.
     */
    private void getPermission() {
        isPermission = PermissonUtils.getInstance().getFilePermission(this, 1);
    }

    private void initData() {
        pathList.clear();
        type = getIntent().getStringExtra("type");
        if (type.equals("0")) {
            pathList.add(getIntent().getStringExtra("img_url"));
            // The "content" extra must be non-null here; an empty string shows the placeholder
            // instead.
            if (!getIntent().getStringExtra("content").isEmpty()) {
                resultTv.setText(getIntent().getStringExtra("content"));
            } else {
                resultTv.setText("未识别出图片中的文字！");
            }
            // May be null or empty; downloadDoc rejects such a URL with a toast.
            docURL = getIntent().getStringExtra("doc_url");
            adapter.notifyDataSetChanged();
        } else {
            // Without a "pathList" extra nothing is uploaded and the text view keeps its layout
            // text.
            if (getIntent().getStringArrayListExtra("pathList") != null) {
                pathList.addAll(getIntent().getStringArrayListExtra("pathList"));
                startOCRText(pathList);
            }
        }
    }

    private void initView() {
        // The text tab starts selected, so the image recycler stays hidden until the image tab is
        // tapped.
        resultTextBtn.setSelected(true);
        resultImgBtn.setSelected(false);
        resultTv.setVisibility(View.VISIBLE);
        resultImg.setVisibility(View.GONE);
        resultImgRecycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ResultAdapter(this, pathList);
        resultImgRecycler.setAdapter(adapter);
        resultImgRecycler.setVisibility(View.GONE);
        mLoadingDialog = new LoadingDialog(this, "识别中，请稍候...");
        mDialog = new LoadingDialog(this, "正在处理，请稍候...");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The VIP flag is set only when the callback reports success and the stored "vip" value
        // equals "1"; any other outcome clears it.
        HttpManager.getInstance().getUserInfo(this);
        HttpManager.getInstance().setCallBack(new RequestCallBack() {
            @Override
            public void callBack(String str, boolean isCallBack) {
                String str1 = SpUtils.getString(ResultActivity.this, "vip");
                if (isCallBack && str1.equals("1")) {
                    isVIP = true;
                } else {
                    isVIP = false;
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the intent that getIntent returns, but initData is not run again here, so the
        // displayed result is not reloaded.
        setIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:// 读写权限
                // An empty grantResults array counts as a refusal.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    isPermission = true;
                } else {
                    isPermission = false;
                    ToastUtils.showToast(this, "请打开存储权限，否则将无法分享文件");
                }
                break;
        }
    }

    @OnClick({R.id.back, R.id.result_text_btn, R.id.result_img_btn, R.id.tv_translate, R.id.tv_copy, R.id.tv_export})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.result_text_btn:
                // Each tab only switches visibility when it is not already selected, so tapping
                // the active tab does nothing.
                if (!resultTextBtn.isSelected()) {
                    resultTextBtn.setSelected(true);
                    resultImgBtn.setSelected(false);
                    resultTv.setVisibility(View.VISIBLE);
                    resultImgRecycler.setVisibility(View.GONE);
                }
                break;
            case R.id.result_img_btn:
                if (!resultImgBtn.isSelected()) {
                    resultTextBtn.setSelected(false);
                    resultImgBtn.setSelected(true);
                    resultTv.setVisibility(View.GONE);
                    resultImgRecycler.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_translate://翻译
                // Action codes passed to nextTo: 1 export, 2 copy, 3 translate.
                if (isVIP) {
                    nextTo(3);
                } else {
                    tipsDialog(this, 3);
                }
                break;
            case R.id.tv_copy://复制
                if (isVIP) {
                    nextTo(2);
                } else {
                    tipsDialog(this, 2);
                }
                break;
            case R.id.tv_export://导出
                if (isVIP) {
                    nextTo(1);
                } else {
                    tipsDialog(this, 1);
                }
                break;
        }
    }

    /**
     * 观看激励视频dialog
     *
     * @param context
     */
    private void tipsDialog(Activity context, int t) {
        // With ad_sw equal to 1 the banner and video flags come from stored prefs (1 means true);
        // otherwise both stay false. For example, ad_sw 1, ad_banner 1, ad_video 0 calls
        // showDialog(context, false, true). Both branches register a callback that runs nextTo(t)
        // whatever arguments it receives.
        int adSw = SpUtils.getInt(context, "ad_sw");
        boolean isBanner = false;
        boolean isVideo = false;
        if (adSw == 1) {
            int banner = SpUtils.getInt(context, "ad_banner");
            if (banner == 1) {
                isBanner = true;
            } else {
                isBanner = false;
            }
            int video = SpUtils.getInt(context, "ad_video");
            if (video == 1) {
                isVideo = true;
            } else {
                isVideo = false;
            }
            LookVideoDialog.getInstance().showDialog(context, isVideo, isBanner);
            LookVideoDialog.getInstance().setCallBack(new RequestCallBack() {
                @Override
                public void callBack(String str, boolean isCallBack) {
                    nextTo(t);
                }
            });
        } else {
            LookVideoDialog.getInstance().showDialog(context, isVideo, isBanner);
            LookVideoDialog.getInstance().setCallBack(new RequestCallBack() {
                @Override
                public void callBack(String str, boolean isCallBack) {
                    nextTo(t);
                }
            });
        }
    }

    private void nextTo(int t) {
        switch (t) {
            case 1://跳转分享
                ShareDialog1.getInstance().showDialog(this);
                ShareDialog1.getInstance().setCallBack(new ItemCallBack() {
                    @Override
                    public void itemCallback(String str) {
                        Message msg = Message.obtain();
                        msg.what = 5;
                        // The mode travels as an int, so "0" becomes 0 (single) and "1" becomes 1
                        // (batch); a non-numeric type would make parseInt throw.
                        msg.arg1 = Integer.parseInt(type);
                        msg.obj = str;
                        mHandler.sendMessage(msg);
                    }
                });
                break;
            case 2://复制到剪切板
                copyString(resultTv.getText().toString() + "");
                break;
            case 3://跳转到翻译页面
                Intent intent = new Intent(this, TranslateActivity.class);
                // Sends whatever the text view shows, including the placeholder when nothing was
                // recognized.
                intent.putExtra("translate_text", resultTv.getText().toString() + "");
                startActivity(intent);
                break;
        }
    }

    /**
     * 复制文字到剪切板
     *
     * @param str
     */
    private void copyString(String str) {
        // An empty string shows a toast and leaves the clipboard unchanged.
        if (!str.isEmpty()) {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("Label", str);
            // 将ClipData内容放到系统剪贴板里。
            clipboard.setPrimaryClip(mClipData);
            ToastUtils.showToast(this, "复制成功");
        } else {
            ToastUtils.showToast(this, "没有内容可以复制");
        }
    }

    /**
     * 开始识别文字
     */
    private void startOCRText(List<String> paths) {
        mLoadingDialog.show();
        // Made non-cancelable so the user cannot dismiss it while the upload is running; it is
        // closed in both onSuccess and onError.
        mLoadingDialog.setCancelable(false);
        List<File> files = new ArrayList<>();
        files.clear();
        for (int i = 0; i < paths.size(); i++) {
            files.add(new File(paths.get(i)));
        }
        //上传图片识别文字
        HttpManager.getInstance().OkGoFiles(ResultActivity.this, files, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                mLoadingDialog.close();
                Log.d("--file", response.body());
                if (response.body() != null) {
                    OCRJavaBean bean = new Gson().fromJson(response.body(), OCRJavaBean.class);
                    // Message 12 is sent only for code 1 with a non-empty data list; any other
                    // reply closes the dialog and leaves the text unchanged with no toast.
                    if (bean != null && bean.getCode() == 1 && bean.getDatas() != null && bean.getDatas().size() > 0) {
                        Message msg = Message.obtain();
                        msg.obj = bean;
                        msg.what = 12;
                        mHandler.sendMessage(msg);
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                mLoadingDialog.close();
                ToastUtils.showToast(ResultActivity.this, "识别失败，请检查网络后重试");
            }
        });
    }

    /**
     * 下载doc
     */
    private void downloadDoc(String url, String str) {
        // The permission request is only started here; the download below does not wait for the
        // user's answer.
        if (!isPermission) {
            PermissonUtils.getInstance().getFilePermission(this, 1);
        }
        // A null or empty URL returns before mDialog is shown, so no dialog is left open.
        if (url == null || url.isEmpty()) {
            ToastUtils.showToast(ResultActivity.this, "当前文件不存在，无法分享");
            return;
        }
        mDialog.show();
        mDialog.setCancelable(false);
        HttpManager.getInstance().OkGoDownload(ResultActivity.this, url, new FileCallback() {
            @Override
            public void onSuccess(Response<File> fileResponse) {
                mDialog.close();
                if (fileResponse.body() != null) {
                    // Only "qq" shares to QQ; any other share target goes to WeChat.
                    if (str.equals("qq")) {
                        ShareUtils.shareQQFriend(ResultActivity.this, fileResponse.body());
                    } else {
                        ShareUtils.shareWechatFriend(ResultActivity.this, fileResponse.body());
                    }
                } else {
                    ToastUtils.showToast(ResultActivity.this, "处理失败，请检查网络后重试!");
                }
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                mDialog.close();
                ToastUtils.showToast(ResultActivity.this, "处理失败，请检查网络后重试!");
            }
        });
    }

    /**
     * word文档列表
     *
     * @param context
     */
    public void showWordListDialog(Activity context, List<String> list, String str) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View layout = LayoutInflater.from(context).inflate(R.layout.dialog_recycler, null);
        builder.setView(layout);
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        View relativeLayout = layout.findViewById(R.id.recycler_rlayout);
        // Tapping the outer layout dismisses the dialog; the item callback below only posts
        // message 15 with the picked position and the share target.
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        RecyclerView recyclerView = layout.findViewById(R.id.dialog_recycler);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        WordAdapter adapter = new WordAdapter(this, list);
        recyclerView.setAdapter(adapter);
        adapter.setCallBack(new LayoutCallBack() {
            @Override
            public void layoutBack(int position) {
                Message msg = Message.obtain();
                msg.arg1 = position;
                msg.obj = str;
                msg.what = 15;
                mHandler.sendMessage(msg);
            }
        });
        dialog.show();
    }

    /**
     * 查询广告
     */
    private void selectAd() {
        // A network error posts 31. A success posts 30 only when both editiongg and plugInScreen
        // equal 1; any other successful reply posts nothing.
        HttpManager.getInstance().httpSelectAdPay(ResultActivity.this, new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.d("-SelectAdPay onErr", response.getException().toString());
                mHandler.sendEmptyMessage(31);
            }

            @Override
            public void onSuccess(Response<String> response) {
                Log.d("-SelectAdPay onSu", response.body());
                AdPayJavaBean bean = new Gson().fromJson(response.body(), AdPayJavaBean.class);
                if (bean != null && bean.getEditiongg() == 1 && bean.getPlugInScreen() == 1) {
                    mHandler.sendEmptyMessage(30);
                }
            }
        });
    }
}
