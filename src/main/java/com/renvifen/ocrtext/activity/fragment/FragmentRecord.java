/*
 * Shows a list of saved records fetched from the server each time the fragment resumes, with the
 * list rebuilt on the Handler's thread. Tapping a row opens ResultActivity with that record's
 * document, image and text; the row's button opens a dialog whose share and delete choices post
 * messages back to the same Handler, carrying the row position. Sharing first downloads the
 * record's document and then hands the file to QQ or WeChat; deleting asks the server to remove
 * the record and drops it from the local list straight away. Every change ends in refreshRecycler,
 * which swaps between the list and an empty-state layout.
 */
package com.renvifen.ocrtext.activity.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.renvifen.ocrtext.R;
import com.renvifen.ocrtext.activity.ResultActivity;
import com.renvifen.ocrtext.activity.adapter.RecordAdapter;
import com.renvifen.ocrtext.activity.adapter.RecordData;
import com.renvifen.ocrtext.activity.adapter.inter.ButtonCallBack;
import com.renvifen.ocrtext.activity.adapter.inter.LayoutCallBack;
import com.renvifen.ocrtext.http.HttpManager;
import com.renvifen.ocrtext.http.bean.RecordJavaBean;
import com.renvifen.ocrtext.utils.SpUtils;
import com.renvifen.ocrtext.utils.ToastUtils;
import com.renvifen.ocrtext.utils.advertising.CSJAdvHelper;
import com.renvifen.ocrtext.utils.advertising.OnSuccessListener;
import com.renvifen.ocrtext.view.dialog.ItemCallBack;
import com.renvifen.ocrtext.view.dialog.LoadingDialog;
import com.renvifen.ocrtext.view.dialog.ShareDialog1;
import com.renvifen.ocrtext.wxapi.ShareUtils;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FragmentRecord extends Fragment {
    @BindView(R.id.record_recycler)
    RecyclerView recordRecycler;
    @BindView(R.id.dview)
    TextView dview;
    @BindView(R.id.nodata_layout)
    RelativeLayout nodataLayout;
    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;
    @BindView(R.id.ad_container)
    FrameLayout adContainer;
    /**
     * Only modified in place (cleared, filled, shrunk), never reassigned, so the instance passed
     * to the adapter in initView stays the one this fragment updates.
     */
    private List<RecordData> dataList = new ArrayList<>();
    private RecordAdapter adapter;
    private LoadingDialog mDialog;
    /**
     * Inflated once and reused across onCreateView calls, so the bound fields and adapter set up
     * in initView survive the view being requested again.
     */
    private View view;
    /**
     * Replaced by each showDialog call; the click handlers dismiss whichever dialog was created
     * last.
     */
    private AlertDialog dialog;
    /**
     * Built with only a callback, so it runs on the looper of the thread that creates the
     * fragment; what 13 rebuilds the list from a server response, 33 opens the share chooser and
     * 34 deletes a row, with the row index in arg1 for the last two.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 13:
                    RecordJavaBean javaBean = (RecordJavaBean) msg.obj;
                    dataList.clear();
                    // Each server item becomes a RecordData holding its document address, image
                    // address, text content, id and the getTime() value of its start time; the
                    // list was cleared first, so a response with three items leaves exactly three
                    // rows.
                    for (int i = 0; i < javaBean.getDatas().size(); i++) {
                        RecordData data = new RecordData();
                        data.setDownload_url(javaBean.getDatas().get(i).getDocAddress());
                        data.setImage_url(javaBean.getDatas().get(i).getImgAddress());
                        data.setContent(javaBean.getDatas().get(i).getImgContent());
                        data.setId(javaBean.getDatas().get(i).getId());
                        data.setTime(javaBean.getDatas().get(i).getStartTime().getTime());
                        dataList.add(data);
                    }
                    refreshRecycler();
                    break;
                case 33:
                    // The message is recycled once handled, so its row is kept for the callback.
                    final int row = msg.arg1;
                    ShareDialog1.getInstance().showDialog(getActivity());
                    ShareDialog1.getInstance().setCallBack(new ItemCallBack() {
                        @Override
                        public void itemCallback(String type) {
                            // The row is looked up only when the user picks a share target, not
                            // when the dialog opens.
                            downloadDoc(dataList.get(row).getDownload_url(), type);
                        }
                    });
                    break;
                case 34:
                    // The id is read before remove() because removing shifts later rows down:
                    // deleting row 1 of three sends row 1's id and leaves the former row 2 at
                    // index 1. No result of the delete call is checked before the row is removed.
                    HttpManager.getInstance().httpDeleteCord(getActivity(), dataList.get(msg.arg1).getId() + "");
                    dataList.remove(msg.arg1);
                    refreshRecycler();
                    break;
            }
            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // for a plain Handler.
            return false;
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view kept from an earlier call may still be attached to its old container; it is
        // detached first because a view that has a parent cannot be added to another.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(R.layout.fragment_record, container, false);
            ButterKnife.bind(this, view);
            // initView runs only on first inflation, so the adapter and its callbacks are created
            // once per fragment instance.
            initView();
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here reloads the list from the server every time the fragment comes back to the
        // foreground, not only when it is first created.
        getRecord();
    }

    private void initView() {
        mDialog = new LoadingDialog(getActivity(), "正在处理，请稍候");
        recordRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RecordAdapter(getActivity(), dataList);
        recordRecycler.setAdapter(adapter);
        adapter.setCallBack(new LayoutCallBack() {
            @Override
            public void layoutBack(int position) {
                Intent intent = new Intent(getActivity(), ResultActivity.class);
                intent.putExtra("doc_url", dataList.get(position).getDownload_url());
                intent.putExtra("img_url", dataList.get(position).getImage_url());
                intent.putExtra("content", dataList.get(position).getContent());
                intent.putExtra("type", "0");
                startActivity(intent);
            }
        });
        adapter.setBtnCallBack(new ButtonCallBack() {
            @Override
            public void btnBack(int position) {
                showDialog(getActivity(), position);
            }
        });
        // dataList is still empty at this point, so the empty-state layout shows until the first
        // fetch fills it.
        refreshRecycler();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void refreshRecycler() {
        adapter.notifyDataSetChanged();
        // With zero records the empty-state layout is shown and the list hidden; with one or more
        // it is the other way round.
        if (dataList.size() > 0) {
            nodataLayout.setVisibility(View.GONE);
            recordRecycler.setVisibility(View.VISIBLE);
        } else {
            nodataLayout.setVisibility(View.VISIBLE);
            recordRecycler.setVisibility(View.GONE);
        }
    }

    private void downloadDoc(String url, String type) {
        // The user cannot dismiss the loading dialog during the download; both callbacks close it
        // before doing anything else.
        mDialog.show();
        mDialog.setCancelable(false);
        HttpManager.getInstance().OkGoDownload(getActivity(), url, new FileCallback() {
            @Override
            public void onSuccess(Response<File> response) {
                mDialog.close();
                if (response.body() != null) {
                    // Any type other than "qq" shares to WeChat, so the chooser's value only
                    // selects between these two targets.
                    if (type.equals("qq")) {
                        ShareUtils.shareQQFriend(getActivity(), response.body());
                    } else {
                        ShareUtils.shareWechatFriend(getActivity(), response.body());
                    }

                } else {
                    ToastUtils.showToast(getActivity(), "处理失败，请检查网络后重试!");
                }
            }

            @Override
            public void onError(Response<File> response) {
                super.onError(response);
                mDialog.close();
                ToastUtils.showToast(getActivity(), "处理失败，请检查网络后重试!");
            }
        });
    }

    private void getRecord() {
        HttpManager.getInstance().OkGoGetRecord(getActivity(), new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson g = new Gson();
                RecordJavaBean javaBean = g.fromJson(response.body(), RecordJavaBean.class);
                // Only code 1 counts as success; a non-empty list goes to the Handler as message
                // 13, so the list is rebuilt there rather than in this callback.
                if (javaBean != null && javaBean.getCode() == 1) {
                    if (javaBean.getDatas() != null && javaBean.getDatas().size() > 0) {
                        Message message = Message.obtain();
                        message.what = 13;
                        message.obj = javaBean;
                        mHandler.sendMessage(message);
                    } else {
                        // No records left: the list is emptied. Failed or errored responses only
                        // refresh visibility and keep whatever dataList already held.
                        dataList.clear();
                        refreshRecycler();
                    }
                } else {
                    refreshRecycler();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                refreshRecycler();
            }
        });
    }

    //自定义对话框
    public void showDialog(final Activity context, final int position) {
        // The transparent window background set below lets the custom layout's own shape show
        // instead of the default dialog frame.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_record, null);
        builder.setView(view);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View dialogRecord = view.findViewById(R.id.record_rlayout);
        dialogRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        View cancel = view.findViewById(R.id.dialog_record_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        View share = view.findViewById(R.id.dialog_record_share);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before posting, and the position travels in arg1 because
                // the Handler reads the row from there.
                dialog.dismiss();
                Message message = Message.obtain();
                message.arg1 = position;
                message.what = 33;
                mHandler.sendMessage(message);
            }
        });

        View delete = view.findViewById(R.id.dialog_record_delete);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Message message = Message.obtain();
                message.arg1 = position;
                message.what = 34;
                mHandler.sendMessage(message);
            }
        });

        dialog.show();
    }

    private void loadBannerAd() {
        if (SpUtils.getString(getActivity(), "vip").equals("0") && SpUtils.getInt(getActivity(), "ad_sw") == 1 && SpUtils.getInt(getActivity(), "ad_banner") == 1) {
            CSJAdvHelper.loadCSJBannerAdv(getActivity(), 600, 130, "YOUR_CSJ_BANNER_AD_ID", adContainer, new OnSuccessListener() {
                @Override
                public void onComplete(int type, int gold, boolean isNormal) {
                }

                @Override
                public void onFail(int type) {

                }
            });
        }

    }
}
