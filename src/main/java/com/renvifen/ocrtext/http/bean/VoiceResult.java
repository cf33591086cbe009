/*
 * Speech-recognition reply: a status code and the recognised string.
 */
package com.renvifen.ocrtext.http.bean;

public class VoiceResult {
    private int code;
    private String str;//识别结果

    public int getCode() {
        return code;
    }

    public String getStr() {
        return str;
    }
}
