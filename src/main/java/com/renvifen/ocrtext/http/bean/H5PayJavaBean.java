/*
 * Payment reply: a status code and one data string, read-only.
 */
package com.renvifen.ocrtext.http.bean;

public class H5PayJavaBean {
    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
