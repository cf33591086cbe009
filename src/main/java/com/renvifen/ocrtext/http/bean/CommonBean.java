/*
 * Generic reply: a status code and one result string, both read-only.
 */
package com.renvifen.ocrtext.http.bean;

public class CommonBean {
    private int code;
    private String result;

    public int getCode() {
        return code;
    }

    public String getResult() {
        return result;
    }
}
