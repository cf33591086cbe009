/*
 * Listener through which HttpManager reports a response body with a success flag.
 */
package com.renvifen.ocrtext.http;

public interface RequestCallBack {
    void callBack(String data, boolean success);
}
