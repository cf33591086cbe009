package com.renvifen.ocrtext.activity.adapter;

/**
 * A home entry: its icon's drawable resource id and its name.
 */
public class HomeData {
    private int img;
    private String name;

    public HomeData(int img, String name) {
        this.img = img;
        this.name = name;
    }

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }
}
