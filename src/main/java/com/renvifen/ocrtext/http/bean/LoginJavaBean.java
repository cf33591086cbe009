/*
 * Login reply: a status code and a nested user with only its id and appid. Both ints stay 0 unless
 * set.
 */
package com.renvifen.ocrtext.http.bean;

public class LoginJavaBean {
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
        private int appid;

        public int getId() {
            return id;
        }

        public int getAppid() {
            return appid;
        }
    }
}
