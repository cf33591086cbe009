package com.renvifen.ocrtext.translate;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 通用翻译API: sends the text with its language codes (those of TranslateActivity.toLanguageCode,
 * "auto" for the source to be detected) and returns the service's JSON. Blocks: call it off the
 * main thread.
 */
public class TransApi {
    private static final String TRANS_API_HOST = "http://api.fanyi.baidu.com/api/trans/vip/translate";
    private static final String APP_ID = "YOUR_TRANSLATE_APP_ID";
    private static final String SECURITY_KEY = "YOUR_TRANSLATE_SECURITY_KEY";

    public String getTransResult(String query, String from, String to) {
        String salt = String.valueOf(System.currentTimeMillis());
        FormBody body = new FormBody.Builder()
                .add("q", query)
                .add("from", from)
                .add("to", to)
                .add("appid", APP_ID)
                .add("salt", salt)
                .add("sign", md5(APP_ID + query + salt + SECURITY_KEY))
                .build();
        Request request = new Request.Builder().url(TRANS_API_HOST).post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    // 签名: md5 of appid + q + salt + key, in lower-case hex
    private static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
