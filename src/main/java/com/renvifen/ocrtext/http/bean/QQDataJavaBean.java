/*
 * Keeps a single field from the reply, the nickname string, readable through its getter.
 */
package com.renvifen.ocrtext.http.bean;

public class QQDataJavaBean {
    private String nickname;

    public String getNickname() {
        return nickname;
    }
}
