/*
 * Record-list reply: a status code and one DatasBean per stored record. Each holds an id, the
 * document and image addresses, the recognised content and a start time.
 */
package com.renvifen.ocrtext.http.bean;

import java.util.Date;
import java.util.List;

public class RecordJavaBean {
    private int code;
    private List<DatasBean> datas;

    public int getCode() {
        return code;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private int id;
        private String docAddress;
        private String imgAddress;
        private String imgContent;
        /**
         * Kept as a java.util.Date. Its getTime() gives the epoch milliseconds that RecordData
         * stores as a long.
         */
        private Date startTime;

        public int getId() {
            return id;
        }

        public String getDocAddress() {
            return docAddress;
        }

        public String getImgAddress() {
            return imgAddress;
        }

        public String getImgContent() {
            return imgContent;
        }

        public Date getStartTime() {
            return startTime;
        }
    }
}
