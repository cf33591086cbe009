/*
 * Home screen with three entry points: the camera layout opens CameraActivity, the voice layout
 * opens VoiceActivity, and the album layout opens a multi-image selector whose result comes back
 * through onActivityResult. When the view is first created, selectAd asks the server whether ads
 * are on and posts message 30 or 31 to mHandler, which sets isShowAd. Selected image paths are
 * stored in images. If isShowAd is false they go straight to ResultActivity. Otherwise message 21
 * runs a second gate from the stored vip and ad flags, which may show LookVideoDialog before
 * toActivity opens the result screen.
 */
package com.renvifen.ocrtext.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.google.gson.Gson;
import com.renvifen.ocrtext.R;
import com.renvifen.ocrtext.activity.CameraActivity;
import com.renvifen.ocrtext.activity.ResultActivity;
import com.renvifen.ocrtext.activity.VoiceActivity;
import com.renvifen.ocrtext.http.HttpManager;
import com.renvifen.ocrtext.http.RequestCallBack;
import com.renvifen.ocrtext.http.bean.AdPayJavaBean;
import com.renvifen.ocrtext.utils.SpUtils;
import com.renvifen.ocrtext.utils.ToastUtils;
import com.renvifen.ocrtext.utils.advertising.CSJAdvHelper;
import com.renvifen.ocrtext.utils.advertising.OnSuccessListener;
import com.renvifen.ocrtext.view.dialog.LookVideoDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/***********************************************************************************************************************
 * @des： 首页
 */
public class FragmentHome extends Fragment {
    /**
     * Root view cached for the fragment's lifetime, so inflation, binding, the ad query and
     * initView run only on the first onCreateView.
     */
    private View view;
    @BindView(R.id.camera_layout)
    LinearLayout cameraLayout;
    @BindView(R.id.album_layout)
    LinearLayout albumLayout;
    @BindView(R.id.rev_layout)
    LinearLayout revLayout;
    @BindView(R.id.home_bg)
    ImageView homeBg;

    private List<LocalMedia> localImage;
    /**
     * Written only by handler messages 30 and 31 from selectAd. It stays false until the server
     * answers, so images picked before then skip the ad path.
     */
    private boolean isShowAd = false;//是否显示视频，默认不显示

    /**
     * Must match the code passed to ImageSelector.start so that onActivityResult can recognise the
     * album result.
     */
    private final int REQUEST_CODE = 1001; // 相册
    /**
     * Replaced (not appended to) by each album result, and read by toActivity and by message 21,
     * so it always holds the latest selection.
     */
    ArrayList<String> images = new ArrayList<>();// OCR集合


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused cached view can still be attached to the container of a previous view
        // hierarchy. Android refuses to add a child that already has a parent, so it is detached
        // before being returned.
        if (view != null) {//如果已经有缓存的View
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);//就把他从父控件里面移除
            }
        } else {
            view = inflater.inflate(R.layout.fragment_home, container, false);//正常操作
            ButterKnife.bind(this, view);

            // Asynchronous: isShowAd keeps its default of false until the response reaches
            // mHandler.
            selectAd();

            initView();
        }
        return view;
    }


    private void initView() {
    }

    /**
     * Both the success and failure callbacks call toActivity, so a failed video load still leads
     * to the result screen.
     */
    private void loadAd() {
        //加载广告
        CSJAdvHelper.loadCSJVideo(getActivity(), "CSJ_VIDEO_CODE_ID", 0, new OnSuccessListener() {
            @Override
            public void onComplete(int requestType, int errCode, boolean isVideoCached) {
                toActivity();
            }

            @Override
            public void onFail(int requestType) {
                toActivity();
            }
        });
    }

    /*******************************************************************************************************************
     * 以下是功能区
     */
    //前往识别结果界面
    private void toActivity() {
        // Sends the current images list under "pathList" with type "1". Callers must have filled
        // images first.
        Intent intent = new Intent(getActivity(), ResultActivity.class);
        intent.putStringArrayListExtra("pathList", images);
        intent.putExtra("type", "1");
        startActivity(intent);
    }


    /*******************************************************************************************************************
     * 以下是部件区
     */

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.home_bg, R.id.camera_layout, R.id.album_layout, R.id.rev_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.camera_layout:
                /** 相机 */
                startActivity(new Intent(getActivity(), CameraActivity.class));
                break;
            case R.id.album_layout:
                /** 相册 */
                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    ToastUtils.showToast(getActivity(), "没有SD卡");
                } else {
                    // Multi-select of at most 9 images with no camera option. The chosen paths
                    // return in onActivityResult under REQUEST_CODE.
                    ImageSelector.builder()
                            .useCamera(false) // 设置是否使用拍照
                            .setSingle(false)  //设置是否单选
                            .setMaxSelectCount(9) // 图片的最大选择数量
                            .canPreview(true) //是否可以预览图片
                            .start(this, REQUEST_CODE); // 打开相册
                    // Shown right after the selector launches, not after selection, warning that
                    // images over 7M will not be recognised.
                    ToastUtils.showToast(getActivity(), "单张图片大小不能超过7M，超过将无法识别");
                }
                break;
            case R.id.rev_layout:
                /** 语音 */
                startActivity(new Intent(getActivity(), VoiceActivity.class));
                break;
        }
    }

    //视频、OCR
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selection returns here, leaving images as it was.
        if (resultCode != Activity.RESULT_OK) {//如果没有回调就直接返回
            return;
        }
        if (requestCode == REQUEST_CODE) { /** 相册OCR */
            // The old selection is cleared, then the field is replaced by the returned list. That
            // list may be null, which the check below handles by doing nothing.
            images.clear();
            images = data.getStringArrayListExtra("select_result");
            if (images != null && images.size() > 0) {

                // With ads on, message 21 decides whether to show the ad dialog. With ads off, the
                // intent built here matches toActivity.
                if (isShowAd) {//如果需要广告
                    //看广告  在广告回调里面再去OCR
                    mHandler.sendEmptyMessage(21);
                } else {
                    Intent intent = new Intent(getActivity(), ResultActivity.class);
                    intent.putStringArrayListExtra("pathList", images);
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }


            }
        }

    }

    /*******************************************************************************************************************
     * 以下是handler区
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 21://开始OCR
                    List<String> image = new ArrayList<>();// OCR集合
                    image.clear();
                    for (int i = 0; i < images.size(); i++) {
                        image.add(images.get(i));
                    }

                    // A missing "vip" value counts as "0", a non-member. Example: vip "0", ad_sw
                    // 1, ad_banner 0, ad_video 1 gives showDialog(activity, true, false). Any
                    // ad_sw other than 1, or a vip value other than "0", goes straight to
                    // toActivity.
                    if (SpUtils.getString(getActivity(), "vip", "0").equals("0")) {
                        //未开通会员的，判断广告条件
                        if (SpUtils.getInt(getActivity(), "ad_sw") == 1) {
                            //需要显示广告

                            boolean isBanner = false;
                            if (SpUtils.getInt(getActivity(), "ad_banner") == 1) {
                                isBanner = true;
                            }

                            boolean isVideo = false;
                            if (SpUtils.getInt(getActivity(), "ad_video") == 1) {
                                isVideo = true;
                            }

                            //加载广告,传入视频和横幅情况
                            LookVideoDialog.getInstance().showDialog(getActivity(), isVideo, isBanner);
                            // The callback ignores both str and isSuccess, so the result screen
                            // opens however the dialog ends.
                            LookVideoDialog.getInstance().setCallBack(new RequestCallBack() {
                                @Override
                                public void callBack(String str, boolean isSuccess) {
                                    toActivity();
                                }
                            });


                        } else {
                            //不需广告、开始扫描
                            toActivity();
                        }
                    } else {
                        //开通会员的直接扫描,不需要广告
                        toActivity();
                    }


                    break;
                case 30://显示广告
                    isShowAd = true;

                    break;
                case 31://不显示广告
                    isShowAd = false;
                    break;
            }
            // Returning false lets Handler also run its own handleMessage after this callback.
            return false;
        }
    });

    //查询是否显示广告
    private void selectAd() {
        // Parses the body with Gson into AdPayJavaBean. Editiongg equal to 1 posts 30, while any
        // other value, a null bean or a request error posts 31. Posting to mHandler keeps the flag
        // change on the handler's looper.
        HttpManager.getInstance().httpSelectAdPay(getActivity(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("-SelectAdPay onSu", response.body());

                AdPayJavaBean adBean = new Gson().fromJson(response.body(), AdPayJavaBean.class);
                if (adBean != null) {
                    if (adBean.getEditiongg() == 1) {
                        //告诉首页需要显示广告
                        mHandler.sendEmptyMessage(30);
                    } else {
                        mHandler.sendEmptyMessage(31);
                    }
                } else {
                    mHandler.sendEmptyMessage(31);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                Log.d("-SelectAdPay onErr", response.getException().toString());
                mHandler.sendEmptyMessage(31);
            }
        });
    }


}
