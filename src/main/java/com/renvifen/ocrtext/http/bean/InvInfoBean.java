/*
 * Invite-info reply: a status code and a nested DatasBean holding the link and the reward step.
 * datas stays null unless it is filled.
 */
package com.renvifen.ocrtext.http.bean;

public class InvInfoBean {
    private int code;
    private DatasBean datas;

    public int getCode() {
        return code;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String apkurl;//邀请链接
        private int invCodeNumber;//每邀请几人奖励

        public String getApkurl() {
            return apkurl;
        }

        public int getInvCodeNumber() {
            return invCodeNumber;
        }
    }
}
