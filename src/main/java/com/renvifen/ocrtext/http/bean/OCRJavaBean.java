/*
 * Recognition reply: a status code and a list of DatasBean, each pairing recognised text with a
 * document address. getDatas returns the list it holds, not a copy.
 */
package com.renvifen.ocrtext.http.bean;

import java.util.List;

public class OCRJavaBean {
    private int code;
    private List<DatasBean> datas;

    public int getCode() {
        return code;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String data;//识别出的文字
        private String wordAddress;//文档地址

        public String getData() {
            return data;
        }

        public String getWordAddress() {
            return wordAddress;
        }
    }
}
