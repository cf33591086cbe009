/*
 * Plan-list reply: a status code and one DataBean per plan, with its name, description and two
 * prices.
 */
package com.renvifen.ocrtext.http.bean;

import java.util.List;

public class SetMealJavaBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String setmealName;
        private String setmealDescribe;
        /**
         * Both prices are strings, so any comparison or arithmetic needs parsing first. A value
         * like 9.9 keeps its exact decimal text.
         */
        private String sjPrice;//实际价格
        private String ckPrice;//参考价格

        public String getSetmealName() {
            return setmealName;
        }

        public String getSetmealDescribe() {
            return setmealDescribe;
        }

        public String getSjPrice() {
            return sjPrice;
        }

        public String getCkPrice() {
            return ckPrice;
        }
    }
}
