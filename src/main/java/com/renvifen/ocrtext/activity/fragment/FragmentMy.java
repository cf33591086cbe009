/*
 * Profile screen that reuses its cached view, refreshes user details on each resume and routes
 * taps to other screens. onResume asks HttpManager for user info and registers a callback that, on
 * success, fills nickname, ID and VIP status from SpUtils. Account deletion is a chain: a confirm
 * dialog posts message 1, message 1 calls deleteUser, and on success message 2 follows 1000 ms
 * later to clear the login flag, open LoginActivity and finish the host activity. The rlayout5 tap
 * performs that same logout directly, with no dialog.
 */
package com.renvifen.ocrtext.activity.fragment;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renvifen.ocrtext.R;
import com.renvifen.ocrtext.activity.LoginActivity;
import com.renvifen.ocrtext.activity.WriteCodeActivity;
import com.renvifen.ocrtext.activity.mine.AboutActivity;
import com.renvifen.ocrtext.activity.mine.FeedBackActivity;
import com.renvifen.ocrtext.activity.mine.VipCenterActivity;
import com.renvifen.ocrtext.http.HttpManager;
import com.renvifen.ocrtext.http.RequestCallBack;
import com.renvifen.ocrtext.utils.SpUtils;
import com.renvifen.ocrtext.utils.ToastUtils;
import com.renvifen.ocrtext.utils.advertising.CSJAdvHelper;
import com.renvifen.ocrtext.utils.advertising.OnSuccessListener;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/***********************************************************************************************************************
 * @des： 我的
 */
public class FragmentMy extends Fragment implements View.OnClickListener {
    /**
     * Cached root view, so the layout is inflated and bound only on the first onCreateView.
     */
    private View view;
    private Unbinder unbinder;
    @BindView(R.id.my_head)
    ImageView myHead;
    @BindView(R.id.nickName)
    TextView nickName;
    @BindView(R.id.userid)
    TextView userid;
    @BindView(R.id.my_rlayout_img1)
    ImageView myRlayoutImg1;
    @BindView(R.id.my_rlayout_img2)
    ImageView myRlayoutImg2;
    @BindView(R.id.my_rlayout_img5)
    ImageView myRlayoutImg5;
    @BindView(R.id.my_rlayout_img6)
    ImageView myRlayoutImg6;
    @BindView(R.id.my_rlayout_img7)
    ImageView myRlayoutImg7;
    @BindView(R.id.my_rlayout_img8)
    ImageView myRlayoutImg8;
    @BindView(R.id.rlayout1)
    RelativeLayout rlayout1;
    @BindView(R.id.rlayout2)
    RelativeLayout rlayout2;
    @BindView(R.id.rlayout3)
    RelativeLayout rlayout3;
    @BindView(R.id.rlayout4)
    RelativeLayout rlayout4;
    @BindView(R.id.rlayout5)
    RelativeLayout rlayout5;
    @BindView(R.id.ad_container)
    FrameLayout adContainer;
    @BindView(R.id.open_vip_layout)
    RelativeLayout openVipLayout;
    @BindView(R.id.open_vip_btn)
    AppCompatButton openVipBtn;
    @BindView(R.id.rlayout_invite)
    RelativeLayout rlayoutInvite;
    @BindView(R.id.vipStatus)
    TextView vipStatus;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A cached view may still belong to an earlier parent and must be detached before Android
        // can attach it again.
        if (view != null) {//如果已经有缓存的View
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);//就把他从父控件里面移除
            }
        } else {
            view = inflater.inflate(R.layout.fragment_my, container, false);//正常操作
            ButterKnife.bind(this, view);

            initView();
        }
        return view;
    }

    private void initView() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. The callback is registered on the shared HttpManager instance
        // right after the request is issued. The nickName null check skips the update when the
        // views are not bound.
        HttpManager.getInstance().getUserInfo(getActivity());
        HttpManager.getInstance().setCallBack(new RequestCallBack() {
            @Override
            public void callBack(String str, boolean isSuccess) {
                if (isSuccess) {
                    if (nickName != null) {
                        initNickName();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /*******************************************************************************************************************
     * 以下是操作事件
     */

    @OnClick({R.id.rlayout1, R.id.rlayout2, R.id.rlayout3, R.id.rlayout4, R.id.nickName, R.id.open_vip_layout, R.id.open_vip_btn, R.id.rlayout5, R.id.rlayout_invite})
    @Override
    public void onClick(View view) {

                // open_vip_layout and open_vip_btn fall through to the same branch.
                switch (view.getId()) {
                    case R.id.open_vip_layout:
                    case R.id.open_vip_btn:
                        startActivity(new Intent(getActivity(), VipCenterActivity.class));
                        break;
            case R.id.rlayout1:
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", "1234567890");
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);

                ToastUtils.showToast(getActivity(), "已成功复制客服QQ号到剪贴板！");
                break;

                    case R.id.rlayout2:
                        startActivity(new Intent(getActivity(), FeedBackActivity.class));
                        break;
                    case R.id.rlayout3:
                        startActivity(new Intent(getActivity(), AboutActivity.class));
                        break;
                    case R.id.rlayout4:
                        //注销账号
                        showDeleteUserDialog();
                        break;
            case R.id.rlayout_invite:
                //邀请码
                startActivity(new Intent(getActivity(), WriteCodeActivity.class));
                break;
                    // Logs out at once: opens LoginActivity, sets isLogin to "0", then finishes
                    // the host activity, so this fragment goes with it.
                    case R.id.rlayout5:
                        //切换账号 即退出登录
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                        SpUtils.putString(getActivity(), "isLogin", "0");
                        getActivity().finish();
                        break;
                }

    }


    /*******************************************************************************************************************
     * 以下是功能区
     */
    private void initNickName() {
        // Reads userTelephone, user_id and vip from SpUtils. Only a vip value of "1" shows the VIP
        // greeting, and every other value shows the not-opened text.
        nickName.setText(SpUtils.getString(getActivity(), "userTelephone"));
        userid.setText("我的ID: " + SpUtils.getString(getActivity(), "user_id"));

        if (SpUtils.getString(getActivity(), "vip").equals("1")) {
            vipStatus.setText("欢迎尊贵的VIP用户!");
        } else {
            vipStatus.setText("未开通会员!");
        }
    }

    //对话框 退出登录
    private void showNoticeDialog() {
        // Logout confirmation. On "确定" it dismisses the dialog, sets isLogin to "0", opens
        // LoginActivity and finishes the host activity, the same steps as the rlayout5 branch.
        final AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("是否注销登录？");
        builder.setMessage("");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                SpUtils.putString(getActivity(), "isLogin", "0");
                startActivity(new Intent(getActivity(), LoginActivity.class));
                getActivity().finish();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        }).create().show();
    }

    //对话框 注销账号
    private void showDeleteUserDialog() {
        final AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("是否注销账号？");
        builder.setMessage("注销后将永久清除该账号的所有数据,且不能找回");
        // Confirming posts message 1, so the deleteUser request starts from mHandler rather than
        // from the dialog listener.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mHandler.sendEmptyMessage(1);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        }).create().show();
    }

    //注销账号
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1:

                    HttpManager.getInstance().deleteUser(getActivity(), new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            ToastUtils.showToast(getActivity(), "账号已注销,即将退出登录");
                            // The logout in message 2 runs 1000 ms after the success toast.
                            mHandler.sendEmptyMessageDelayed(2, 1000);
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // On failure only a toast appears. The login flag and the current
                            // screen are left untouched.
                            ToastUtils.showToast(getActivity(), "error,注销失败!");
                        }
                    });

                    break;
                case 2:
                    // Sets isLogin to "0" before opening LoginActivity, then finishes the host
                    // activity.
                    SpUtils.putString(getActivity(), "isLogin", "0");
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                    break;
            }
            return false;
        }
    });

    //加载广告
    private void loadBannerAd() {
        //开通VIP 不显示广告
        if (SpUtils.getString(getActivity(), "vip").equals("0")) {
            if (SpUtils.getInt(getActivity(), "ad_sw") == 1) {
                if (SpUtils.getInt(getActivity(), "ad_banner") == 1) {
                    //加载广告
                    CSJAdvHelper.loadCSJBannerAdv(getActivity(), 600, 130,
                            "CSJ_BANNER_CODE_ID", adContainer, new OnSuccessListener() {
                                @Override
                                public void onComplete(int requestType, int errCode, boolean isVideoCached) {
                                }

                                @Override
                                public void onFail(int requestType) {
                                }
                            });
                }
            }
        }
    }

}
