/*
 * Read-only shape of the user-info reply: a status code and a nested UserBean. Nothing here sets
 * the fields, so they are filled from outside, as JSON mappers do.
 */
package com.renvifen.ocrtext.http.bean;

public class GetUserInfoJavaBean {
    private int code;
    private UserBean user;

    public int getCode() {
        return code;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * Static nested, so it can be created without a GetUserInfoJavaBean instance. Its ints default
     * to 0 and its strings to null.
     */
    public static class UserBean {
        private String userTelephone;
        private String userNumber;
        private int vipUseNumber;
        private int vip;
        private String myInvCode;
        private int usertype;
        private int invCodeNumber;
        private int invCodeCount;

        public String getUserTelephone() {
            return userTelephone;
        }

        public String getUserNumber() {
            return userNumber;
        }

        public int getVipUseNumber() {
            return vipUseNumber;
        }

        public int getVip() {
            return vip;
        }

        public String getMyInvCode() {
            return myInvCode;
        }

        public int getUsertype() {
            return usertype;
        }

        public int getInvCodeNumber() {
            return invCodeNumber;
        }

        public int getInvCodeCount() {
            return invCodeCount;
        }
    }
}
