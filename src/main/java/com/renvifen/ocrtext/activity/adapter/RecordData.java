/*
 * Plain holder for one record, filled through setters and read back through getters. Nothing here
 * checks or converts the values.
 */
package com.renvifen.ocrtext.activity.adapter;

/**
 * One saved record: the document and picture addresses, the recognised text, its id and its time
 * in epoch milliseconds.
 */
public class RecordData {
    private String download_url;
    private String image_url;
    private String content;
    private int id;
    /**
     * A long, so millisecond counts beyond the int range fit.
     */
    private long time;

    public String getDownload_url() {
        return download_url;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
