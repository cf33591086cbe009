/*
 * Wraps OkGo requests to the app's backend and to the weixin OAuth endpoints behind one shared
 * instance. Most methods build a form map, usually a fixed appid plus the user id read from
 * SpUtils under "user_id" (falling back to the string "-1"). They then post it tagged with the
 * given Context and hand the raw reply to the caller's StringCallback. getUserInfo, requestAd,
 * httpDeleteCord and getVoiceRecord parse or forward the reply themselves, save parts of it to
 * SpUtils and report through the RequestCallBack field. That field must be set with setCallBack
 * before those replies arrive.
 */
package com.renvifen.ocrtext.http;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.ArrayMap;
import android.util.Log;

import com.google.gson.Gson;
import com.renvifen.ocrtext.http.bean.AdPayJavaBean;
import com.renvifen.ocrtext.http.bean.GetUserInfoJavaBean;
import com.renvifen.ocrtext.utils.SpUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpManager {
    /**
     * One listener for the whole instance: each setCallBack replaces the previous one, so
     * concurrent screens using the self-handling requests receive each other's results.
     */
    RequestCallBack callBack;
    /**
     * Created eagerly at class load; getInstance hands out this object, and most helpers below
     * send their posts through it.
     */
    private static HttpManager instance = new HttpManager();

    public HttpManager() {
    }

    public static HttpManager getInstance() {
        return instance;
    }

    public void setCallBack(RequestCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * GET whose body OkGo's FileCallback writes to a file; the Context tag groups the request with
     * the others of that screen so they can be cancelled together by tag.
     */
    public void OkGoDownload(Context context, String url, FileCallback fileCallback) {
        OkGo.<File>get(url)
                .tag(context)
                .execute(fileCallback);
    }

    /**
     * Shared POST path: the map goes as form parameters and the body reaches callback as a String.
     * Several helpers only build a map and delegate here.
     */
    public void OkGoPost(Context context, String url, Map<String, String> map, StringCallback callback) {
        OkGo.<String>post(url)
                .tag(context)
                .params(map)
                .execute(callback);
    }

    /**
     * Posts only the appid and leaves all parsing of the setmeal reply to the caller's callback.
     */
    public void OkGoSetMeal(Context context, StringCallback callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("appid", "16");
        OkGo.<String>post("http://www.app-server.example/fuzhu_web/setmeal/getAppSetmeal.action")
                .tag(context)
                .params(map)
                .execute(callback);
    }

    /**
     * Multipart upload: appid, the stored user id and channelid go as form fields, and every file
     * in the list is added under the one part name upload_file. With no stored user id the string
     * "-1" is sent.
     */
    public void OkGoFiles(Context context, List<File> arrayList, StringCallback callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("appid", "16");
        map.put("userid", SpUtils.getString(context, "user_id", "-1"));
        map.put("channelid", "26");
        OkGo.<String>post("http://www.app-server.example/fuzhu_web/ctszContent/uploadCtszImg.action")
                .tag(context)
                .params(map)
                .addFileParams("upload_file", arrayList)
                .execute(callback);
    }

    /**
     * Same three fields as OkGoFiles but with no files, reading this user's stored records from
     * the getCtszContentApi action.
     */
    public void OkGoGetRecord(Context context, StringCallback callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("appid", "16");
        map.put("userid", SpUtils.getString(context, "user_id", "-1"));
        map.put("channelid", "26");
        OkGo.<String>post("http://www.app-server.example/fuzhu_web/ctszContent/getCtszContentApi.action")
                .tag(context)
                .params(map)
                .execute(callback);
    }

    /**
     * Fetches the user by stored id. When the reply parses with code 1 and a non-null user, it
     * copies the user's fields into SpUtils as strings and then passes the raw body to callBack
     * with true. A reply with another code or no user, and any HTTP error, produces no callBack
     * call at all.
     */
    public void getUserInfo(final Context context) {
        Map<String, String> map = new ArrayMap<>();
        map.put("appid", "16");
        map.put("id", SpUtils.getString(context, "user_id", "-1"));
        HttpManager.getInstance().OkGoPost(context, "http://www.app-server.example/fuzhu_web/appUser/getAppUserId.action", map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("--getUserInfo onSuccess", response.body());
                Gson gson = new Gson();
                GetUserInfoJavaBean userInfoJavaBean = gson.fromJson(response.body(), GetUserInfoJavaBean.class);
                if (userInfoJavaBean != null && userInfoJavaBean.getCode() == 1) {
                    if (userInfoJavaBean.getUser() != null) {
                        SpUtils.putString(context, "userTelephone", userInfoJavaBean.getUser().getUserTelephone());//手机号
                        SpUtils.putString(context, "userNumber", userInfoJavaBean.getUser().getUserNumber());
                        // Numbers are stored as text by concatenating with "", so readers must
                        // parse them back; e.g. a vipUseNumber of 3 is saved as "3".
                        SpUtils.putString(context, "vipUseNumber", userInfoJavaBean.getUser().getVipUseNumber() + "");
                        SpUtils.putString(context, "vip", userInfoJavaBean.getUser().getVip() + "");
                        SpUtils.putString(context, "inv_code", userInfoJavaBean.getUser().getMyInvCode() + "");
                        SpUtils.putString(context, "inv_type", userInfoJavaBean.getUser().getUsertype() + "");
                        SpUtils.putString(context, "inv_num", userInfoJavaBean.getUser().getInvCodeNumber() + "");
                        SpUtils.putString(context, "all_inv_num", userInfoJavaBean.getUser().getInvCodeCount() + "");

                        callBack.callBack(response.body(), true);
                    }
                }
            }
        });
    }

    /**
     * Loads the ad switches through httpSelectAdPay and, only when code is 1, stores each as an
     * int under its ad_ key. callBack then gets "" with true after every reply that parses,
     * whether or not the flags were saved, so it signals completion rather than content. An HTTP
     * error reaches no callBack.
     */
    public void requestAd(final Context context) {
        HttpManager.getInstance().httpSelectAdPay(context, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                AdPayJavaBean adPayJavaBean = gson.fromJson(response.body(), AdPayJavaBean.class);
                if (adPayJavaBean != null) {
                    if (adPayJavaBean.getCode() == 1) {
                        SpUtils.putInt(context, "ad_sw", adPayJavaBean.getEditiongg());//广告开关
                        SpUtils.putInt(context, "ad_banner", adPayJavaBean.getBanner());//Banner广告
                        SpUtils.putInt(context, "ad_open_screen", adPayJavaBean.getOpenScreen());//开屏广告
                        SpUtils.putInt(context, "ad_cp", adPayJavaBean.getPlugInScreen());//插屏广告
                        SpUtils.putInt(context, "ad_video", adPayJavaBean.getMotivationalvideo());//激励视频广告
                        SpUtils.putInt(context, "ad_full_video", adPayJavaBean.getFullScreenVideo());//全屏视频广告
                        SpUtils.putInt(context, "ad_inflow", adPayJavaBean.getInformationFlow());//信息流图片广告
                        SpUtils.putInt(context, "ad_new_cp", adPayJavaBean.getInformationFlow());//新插屏广告
                    }
                }
                callBack.callBack("", true);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Sends only the appid; the invite-code reply goes untouched to the caller.
     */
    public void getInvInfo(Context context, StringCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("appid", "16");
        HttpManager.getInstance().OkGoPost(context, "http://www.app-server.example/fuzhu_web/app/getAppInvCode.action", map, callback);
    }

    /**
     * Submits the entered code with the stored user id; the log line records only the id, not the
     * code.
     */
    public void writeInvCode(Context context, String code, StringCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("appid", "16");
        map.put("id", SpUtils.getString(context, "user_id", "-1"));
        map.put("myInvCode", code);
        Log.d("--write_", "id=" + SpUtils.getString(context, "user_id", "-1"));
        HttpManager.getInstance().OkGoPost(context, "http://www.app-server.example/fuzhu_web/appUser/upUserCodeNumber.action", map, callback);
    }

    /**
     * Reports the given use count for the stored user. Both reply paths are empty and no callBack
     * is made, so callers learn nothing about the outcome.
     */
    public void httpVipTimes(Context context, int vipUseNumber) {
        Map<String, String> map = new ArrayMap<>();
        map.put("id", SpUtils.getString(context, "user_id", "-1"));// 用户id
        map.put("appid", "16"); //appID
        map.put("vipUseNumber", vipUseNumber + "");//vip使用次数
        HttpManager.getInstance().OkGoPost(context, "http://www.app-server.example/fuzhu_web/appUser/upVipUseNumber.action", map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * recordId is sent unchanged as the idlist field. Only a successful reply is forwarded to
     * callBack, with true; an error produces no call.
     */
    public void httpDeleteCord(Activity activity, String recordId) {
        Map<String, String> map = new ArrayMap<>();
        map.put("idlist", recordId);
        HttpManager.getInstance().OkGoPost(activity, "http://www.app-server.example/fuzhu_web/ctszContent/deleteCtszContentAll.action", map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Log.d("--delete", response.body());
                callBack.callBack(response.body(), true);
            }
        });
    }

    /**
     * Multipart upload of a single audio file under upload_file with the service type, audio type
     * and stored user id. Unlike OkGoFiles it sends no appid or channelid.
     */
    public void uploadVoiceFile(Activity activity, String type, String typeStr, File file, StringCallback callback) {
        List<File> arrayList = new ArrayList<>();
        Map<String, String> map = new ArrayMap<>();
        map.put("engSerViceType", type);
        map.put("userid", SpUtils.getString(activity, "user_id", "-1"));
        map.put("audioType", typeStr);
        arrayList.clear();
        arrayList.add(file);
        OkGo.<String>post("http://www.app-server.example/fuzhu_web/ctszContent/sentenceRecognition.action")
                .tag(activity)
                .params(map)
                .addFileParams("upload_file", arrayList)
                .execute(callback);
    }

    /**
     * Reports both outcomes through callBack, the body with true on success and null with false on
     * error, so the receiver must accept null data.
     */
    public void getVoiceRecord(Activity activity) {
        Map<String, String> map = new ArrayMap<>();
        map.put("userid", SpUtils.getString(activity, "user_id", "-1"));//用户id
        HttpManager.getInstance().OkGoPost(activity, "http://www.app-server.example/fuzhu_web/ctszContent/getAppCtszMp3.action", map, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                callBack.callBack(response.body(), true);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callBack.callBack(null, false);
            }
        });
    }

    /**
     * Sends the installed versionCode of this package as editionNumber; e.g. versionCode 12 goes
     * as "12". If the package lookup throws NameNotFoundException, the default "1" is sent.
     */
    public void httpCheckVersion(Context context, StringCallback callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("appid", "16");
        String editionNumber = "1";
        try {
            editionNumber = (context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode) + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        map.put("editionNumber", editionNumber);
        map.put("channelid", "26");
        HttpManager.getInstance().OkGoPost(context, "http://www.app-server.example/fuzhu_web/edition/getApk.action", map, callback);
    }

    /**
     * Same parameters as httpCheckVersion, posted to the getGG action; requestAd and
     * TranslateActivity parse its reply as AdPayJavaBean.
     */
    public void httpSelectAdPay(Context context, StringCallback callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("appid", "16");
        String editionNumber = "1";
        try {
            editionNumber = (context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode) + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        map.put("editionNumber", editionNumber);
        map.put("channelid", "26");
        HttpManager.getInstance().OkGoPost(context, "http://www.app-server.example/fuzhu_web/edition/getGG.action", map, callback);
    }

    /**
     * Exchanges a weixin OAuth authorization code for an access token with a GET whose parameters
     * all sit in the query string; code is appended as given.
     */
    public void wxGetToken(Context context, String code, StringCallback callback) {
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?" +
                "appid=" + "YOUR_WX_APP_ID" +
                "&secret=" + "YOUR_WX_APP_SECRET" +
                "&code=" + code +
                "&grant_type=" + "authorization_code";
        // Only the endpoint is logged, the query carries the secret
        Log.d("--wx-url = ", url.substring(0, url.indexOf('?')) + "");
        OkGo.<String>get(url)
                .tag(context)
                .execute(callback);
    }


    /**
     * Same query-string GET form as wxGetToken, passing the access_token and openid to read the
     * weixin user profile.
     */
    public void wxGetUserInfo(Context context, String access_token, String openid, StringCallback callback) {
        String url = "https://api.weixin.qq.com/sns/userinfo?" +
                "access_token=" + access_token +
                "&openid=" + openid;
        // Only the endpoint is logged, the query carries the access token
        Log.d("--wx-url = ", url.substring(0, url.indexOf('?')) + "");
        OkGo.<String>get(url)
                .tag(context)
                .execute(callback);
    }

    /**
     * Registers the weixin user on the backend with openid, nickname, channelid and Build.MODEL as
     * the equipment field; no stored user id is sent.
     */
    public void wxLogin(Context context, String openid, String nickName, StringCallback callback) {
        Map<String, String> map = new ArrayMap<>();
        map.put("appid", "16");
        map.put("openid", openid);
        map.put("nickname", nickName);
        map.put("equipment", Build.MODEL);
        map.put("channelid", "26");
        OkGo.<String>post("http://www.app-server.example/fuzhu_web/appUser/insertWXUser.action")
                .tag(context)
                .params(map)
                .execute(callback);
    }

    /**
     * Asks the backend to delete the stored user; this method leaves the local SpUtils values as
     * they are.
     */
    public void deleteUser(Context context, StringCallback callback) {
        Map<String, String> map = new HashMap<>();
        map.put("appid", "16");
        map.put("userid", SpUtils.getString(context, "user_id", "-1"));
        OkGo.<String>post("http://www.app-server.example/fuzhu_web/appUser/appDelUserId.action")
                .tag(context)
                .params(map)
                .execute(callback);
    }
}
