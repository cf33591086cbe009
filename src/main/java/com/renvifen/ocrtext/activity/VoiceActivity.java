/*
 * Records speech while the user holds a touch area, converts the PCM recording to MP3, checks that
 * it lasts at most 60 seconds, and uploads it for speech recognition so the returned text fills an
 * editable box; an MP3 or WAV file picked from storage takes the same path. Steps are chained
 * through myHandler message codes: 11 measures toFile's duration, 12 runs the upload or the
 * translation (chosen by arg1) after an optional ad dialog, and 22 asks for permission again.
 * fromFile, toFile, fileType, voiceType and isPermission are shared by the touch listener, the
 * conversion callbacks, the handler and the file picker result.
 */
package com.renvifen.ocrtext.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.yllds.audiorecorddemo.recoder.AudioRecordRecorderService;
import com.google.gson.Gson;
import com.renvifen.ocrtext.R;
import com.renvifen.ocrtext.activity.adapter.VoicePepAdapter;
import com.renvifen.ocrtext.activity.adapter.inter.LayoutCallBack;
import com.renvifen.ocrtext.activity.service.voice.FFMPEGUtil;
import com.renvifen.ocrtext.activity.service.voice.VoicePlayer;
import com.renvifen.ocrtext.http.HttpManager;
import com.renvifen.ocrtext.http.RequestCallBack;
import com.renvifen.ocrtext.http.bean.VoiceResult;
import com.renvifen.ocrtext.translate.TranslateActivity;
import com.renvifen.ocrtext.utils.FileUtils;
import com.renvifen.ocrtext.utils.SpUtils;
import com.renvifen.ocrtext.utils.ToastUtils;
import com.renvifen.ocrtext.view.dialog.LoadingDialog;
import com.renvifen.ocrtext.view.dialog.LookVideoDialog;
import com.renvifen.ocrtext.view.dialog.RecordingDialog;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VoiceActivity extends BaseActivity {
    @BindView(R.id.Back)
    ImageView Back;
    @BindView(R.id.TvTitle)
    TextView TvTitle;
    @BindView(R.id.Image)
    ImageView Image;
    @BindView(R.id.copy_result)
    TextView copyResult;
    @BindView(R.id.turn_type_recycler)
    RecyclerView turnTypeRecycler;
    @BindView(R.id.download_img)
    ImageView downloadImg;
    @BindView(R.id.touch_img)
    ImageView touchImg;
    @BindView(R.id.touch_tv)
    TextView touchTv;
    @BindView(R.id.touch_layout)
    RelativeLayout touchLayout;
    @BindView(R.id.delete_img)
    ImageView deleteImg;
    @BindView(R.id.turn_result)
    EditText turnResult;
    @BindView(R.id.voice_result_trans)
    TextView voiceResultTrans;

    /**
     * The path is fixed when the activity is constructed, so every recording made in this activity
     * instance overwrites the same file.
     */
    private File fromFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "${" + System.currentTimeMillis() + "}" + ".pcm");        // 录音文件
    /**
     * Built by stripping ".pcm" from fromFile's name and wrapping the rest again, e.g.
     * "${123}.pcm" gives "${${123}}.mp3"; onActivityResult can later replace this reference.
     */
    private File toFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "${" + fromFile.getName().replace(".pcm", "") + "}" + ".mp3");   // MP3文件

    private LoadingDialog loadingDialog;
    private RecordingDialog dialog;
    private AudioRecordRecorderService recorderService;
    private VoicePlayer voicePlayer;

    private VoicePepAdapter adapter;
    /**
     * Runs parallel to voiceTypeNameList: 1 marks the selected type and 0 the rest, and the
     * adapter reads it to draw the selection.
     */
    private List<Integer> clickItemList = new ArrayList<>();
    private List<String> voiceTypeNameList = new ArrayList<>();     // 语音类型
    private List<String> voiceTypeValueList = new ArrayList<>();     // 语音类型
    /**
     * Sent as the engine type on upload; it changes only when the user taps a grid item.
     */
    private String voiceType = "8k_zh";
    /**
     * Sent with the upload; set back to "mp3" after a recording and to "mp3" or "wav" from a
     * picked file's extension.
     */
    private String fileType = "mp3";

    Thread timeThread;
    boolean isRecording;
    int timeCount;
    /**
     * Message code shared by countTime and the handler for elapsed-time updates.
     */
    final int TIME_COUNT = 257;
    /**
     * Reflects only the RECORD_AUDIO grant; the touch listener reads it on each press.
     */
    private boolean isPermission = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice);
        ButterKnife.bind(this);
        initView();
        requestPermission();

        initRecycle();
    }

    private void requestPermission() {
        String[] permissions = new String[]{
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };
        // Only RECORD_AUDIO is checked, but all three permissions are requested together under
        // request code 1.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, permissions, 1);
            isPermission = false;
        } else {
            isPermission = true;
        }
    }

    private void initView() {
        deleteImg.setVisibility(View.INVISIBLE);
        voicePlayer = VoicePlayer.Companion.getInstance();
        dialog = new RecordingDialog(this, "松开停止录音");
        loadingDialog = new LoadingDialog(this, "正在转换，请稍候..");
        TvTitle.setText("语音转文字");

        // Press starts writing PCM to fromFile, and release or cancel stops it and starts the MP3
        // conversion.
        touchLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Log.d("icon", "ly-down");
                        if (isPermission) {
                            dialog.show();
                            // The recorder comes from a shared instance and must have initMeta
                            // called before start on each press.
                            recorderService = AudioRecordRecorderService.Companion.getInstance();
                            recorderService.initMeta();
                            recorderService.start(fromFile.getAbsolutePath());
                        } else {
                            // Without permission a press only posts message 22, which runs
                            // requestPermission again on the handler's thread.
                            myHandler.sendEmptyMessage(22);
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        Log.d("icon", "ly-move");
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        Log.d("icon", "ly-up");
                        if(isPermission){
                            dialog.close();
                            recorderService.stop();
                            // false means the converted file is not played but checked for length
                            // and uploaded.
                            playVoice(false);
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

    }

    private void initRecycle() {
        // Names and values are paired by index, so the two resource arrays must have the same
        // length and order.
        voiceTypeNameList = Arrays.asList(getResources().getStringArray(R.array.voice_type_name));
        voiceTypeValueList = Arrays.asList(getResources().getStringArray(R.array.voice_type_value));

        for (int i = 0; i < voiceTypeNameList.size(); i++) {
            // Only the first item starts selected.
            if (i == 0) {
                clickItemList.add(1);
            } else {
                clickItemList.add(0);
            }
        }
        turnTypeRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new VoicePepAdapter(this, voiceTypeNameList, clickItemList);
        turnTypeRecycler.setAdapter(adapter);
        adapter.setClickBack(new LayoutCallBack() {
            @Override
            public void layoutBack(int position) {
                // Sets voiceType from the value at the tapped index, then leaves exactly one 1 in
                // the list, e.g. tapping 2 in [1,0,0] gives [0,0,1].
                voiceType = voiceTypeValueList.get(position);
                for (int i = 0; i < clickItemList.size(); i++) {
                    if (position == i) {
                        clickItemList.set(position, 1);
                    } else {
                        if (clickItemList.get(i) == 1) {
                            clickItemList.set(i, 0);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Every call converts fromFile into toFile first; isPlay true then plays the MP3, while false
     * starts the duration check through message 11.
     */
    private void playVoice(boolean isPlay) {
        FFMPEGUtil.INSTANCE.pcmToMp3(fromFile, toFile, new FFMPEGUtil.PcmToMp3Listener() {
            @Override
            public void onSuccess(String message) {
                if (isPlay) {
                    voicePlayer.playVoice(toFile);
                } else {
                    // A recording now exists, so its play button is shown.
                    deleteImg.setVisibility(View.VISIBLE);
                    fileType = "mp3";
                    myHandler.sendEmptyMessage(11);
                }
            }

            @Override
            public void onFailure(String message) {
                // Failure shows a toast and leaves the button and fileType unchanged.
                com.blankj.utilcode.util.ToastUtils.showShort("录音失败!");
            }
        });
    }

    /**
     * The loading dialog opens before the request and both callbacks close it.
     */
    private void uploadFile(String engSerViceType, File file) {
        loadingDialog.show();
        HttpManager.getInstance().uploadVoiceFile(this, engSerViceType, fileType, file, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("--onsucc", "" + response.body());
                VoiceResult voiceResult = new Gson().fromJson(response.body(), VoiceResult.class);
                // A reply counts as success only when it parses and its code is 1; the recognised
                // text then replaces the box's contents.
                if (voiceResult != null && voiceResult.getCode() == 1) {
                    turnResult.setText(voiceResult.getStr());
                } else {
                    ToastUtils.showToast(VoiceActivity.this, "转换失败,仅支持小于3M的音频文件!");
                }
                loadingDialog.close();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtils.showToast(VoiceActivity.this, "转换失败!");
                loadingDialog.close();
            }
        });
    }

    @SuppressLint("HandlerLeak")
    private Handler myHandler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 22:
                    requestPermission();
                    break;
                case TIME_COUNT:
                    // obj holds the boxed elapsed-seconds count posted by countTime.
                    int time = (int) msg.obj;
                    turnResult.append("\n时长：" + FormatMiss(time));
                    break;
                case 11:
                    // A MediaPlayer is prepared only to read the duration and is released on both
                    // paths.
                    MediaPlayer player = new MediaPlayer();
                    try {
                        player.setDataSource(toFile.getAbsolutePath());
                        player.prepare();
                    } catch (IOException e) {
                        e.printStackTrace();
                        player.release();
                        ToastUtils.showToast(VoiceActivity.this, "音频无效或录音时间太短");
                        break;
                    }
                    // Integer division truncates, so 60900 ms becomes 60 and passes, while 61000
                    // ms becomes 61 and is refused.
                    int seconds = player.getDuration() / 1000;
                    player.release();
                    if (seconds <= 60) {
                        Message message = Message.obtain();
                        message.what = 12;
                        // arg1 101 tells message 12 to upload toFile.
                        message.arg1 = 101;
                        myHandler.sendMessage(message);
                    } else {
                        ToastUtils.showToast(VoiceActivity.this, "转换失败,当前仅支持小于60秒的录音文件");
                    }
                    break;
                case 12:
                    // 101 uploads toFile with the current voiceType; any other value (102 from the
                    // translate button) opens TranslateActivity.
                    int codeValue = msg.arg1;
                    // When the stored "vip" value is "0" and "ad_sw" is 1, the action waits for
                    // the LookVideoDialog callback, whose flags come from "ad_banner" and
                    // "ad_video"; in every other case it runs at once.
                    if (SpUtils.getString(VoiceActivity.this,"vip").equals("0")){
                        if (SpUtils.getInt(VoiceActivity.this,"ad_sw") == 1) {
                            boolean isBanner = SpUtils.getInt(VoiceActivity.this, "ad_banner") == 1;
                            boolean isVideo = SpUtils.getInt(VoiceActivity.this, "ad_video") == 1;
                            LookVideoDialog.getInstance().showDialog(VoiceActivity.this, isVideo, isBanner);
                            LookVideoDialog.getInstance().setCallBack(new RequestCallBack() {
                                @Override
                                public void callBack(String result, boolean megBack) {
                            if (codeValue == 101) {
                                uploadFile(voiceType, toFile);
                            } else {
                                tranStr();
                            }
                                }
                            });
                        }else{
                            if (codeValue == 101) {
                                uploadFile(voiceType, toFile);
                            } else {
                                tranStr();
                            }
                        }
                    }else{
                        if (codeValue == 101) {
                            uploadFile(voiceType, toFile);
                        } else {
                            tranStr();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @OnClick({R.id.Back, R.id.copy_result, R.id.download_img, R.id.delete_img, R.id.voice_result_trans})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Back:
                finish();
                break;
            case R.id.copy_result:
                if (turnResult.getText().toString() == null || turnResult.getText().toString().isEmpty()) {
                    ToastUtils.showToast(this, "暂无可复制的内容");
                } else
                    FileUtils.copyString(this, turnResult.getText().toString());
                break;
            case R.id.download_img:
                openAudioFile();
                break;
            case R.id.delete_img:
                // Playback goes through playVoice(true), so fromFile is converted into toFile
                // again before it plays.
                if (toFile != null) {
                    playVoice(true);
                }
                break;
            case R.id.voice_result_trans:
                if (turnResult.getText().toString().isEmpty()) {
                    ToastUtils.showToast(this, "暂无可翻译的内容");
                } else {
                    // Translation is routed through message 12 so the same ad gate applies as for
                    // uploads.
                    Message message = Message.obtain();
                    message.arg1 = 102;
                    message.what = 12;
                    myHandler.sendMessage(message);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Blocks on Thread.sleep, so it must run off the main thread; it posts the count each second
     * while isRecording holds and posts 0 once it ends.
     */
    private void countTime() {
        while (isRecording) {
            timeCount++;
            Message message = Message.obtain();
            message.what = TIME_COUNT;
            message.obj = timeCount;
            myHandler.sendMessage(message);
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        timeCount = 0;
        Message message = Message.obtain();
        message.what = TIME_COUNT;
        message.obj = timeCount;
        myHandler.sendMessage(message);
    }

    /**
     * Turns seconds into zero-padded hh:mm:ss, e.g. 3725 gives 3725/3600 = 1, (3725%3600)/60 = 2
     * and 3725%60 = 5, so "01:02:05"; hours above 99 take more digits.
     */
    public static String FormatMiss(int miss) {
        String hh = null;
        String mm = null;
        String ss = null;
        int dd = miss / 3600;
        if (dd > 9) {
            hh = dd + "";
        } else {
            hh = "0" + dd;
        }
        dd = miss % 3600;
        int ff = dd / 60;
        if (ff > 9) {
            mm = ff + "";
        } else {
            mm = "0" + ff;
        }
        dd = miss % 60;
        if (dd > 9) {
            ss = dd + "";
        } else {
            ss = "0" + dd;
        }
        return hh + ":" + mm + ":" + ss;
    }

    private void openAudioFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("audio/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // Request code 101 is matched in onActivityResult.
        startActivityForResult(intent, 101);
    }

    private void tranStr() {
        Intent intent = new Intent(VoiceActivity.this, TranslateActivity.class);
        intent.putExtra("translate_text", "" + turnResult.getText().toString());
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker usually returns null data, and that case is skipped.
        if (requestCode == 101 && data != null) {
            boolean isAudioFile = false;
            try {
                // The picked content is copied over toFile's path before the extension check, so
                // toFile is replaced even when the file is then refused.
                toFile = FileUtils.readBytesToFile(this, data.getData(), toFile.getAbsolutePath());
                Log.d("--file", "" + data.getData());
                // The type comes from the URI string's suffix, so a content URI that does not end
                // in ".mp3" or ".wav" is refused even if it holds audio.
                if (data.getData().toString().endsWith(".mp3")) {
                    fileType = "mp3";
                    isAudioFile = true;
                } else if (data.getData().toString().endsWith(".wav")) {
                    fileType = "wav";
                    isAudioFile = true;
                }
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtils.showToast(this, "文件读取失败，请重试");
                return;
            }

            if (isAudioFile) {
                myHandler.sendEmptyMessage(11);
            } else {
                ToastUtils.showToast(this, "当前文件格式不支持，仅支持MP3,WAV类型文件");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // grantResults[0] belongs to RECORD_AUDIO because it comes first in the requested
            // array.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                isPermission = true;
            } else {
                isPermission = false;
                ToastUtils.showToast(this, "请打开录音权限，否则部分功能无法使用");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
