/*
 * WeChat login reply: a status code and a nested user holding only an int id, which stays 0 unless
 * set.
 */
package com.renvifen.ocrtext.http.bean;

public class WxLoginJavaBean {
    private int code;
    private UserBean user;

    public int getCode() {
        return code;
    }

    public UserBean getUser() {
        return user;
    }

    public static class UserBean {
        private int id;

        public int getId() {
            return id;
        }
    }
}
