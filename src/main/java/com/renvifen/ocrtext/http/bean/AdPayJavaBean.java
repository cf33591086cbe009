/*
 * Holds the ad-switch reply as ints, with getters only. Any field the reply leaves unset stays at
 * Java's default of 0, which counts as off. code carries the reply's status apart from the
 * switches.
 */
package com.renvifen.ocrtext.http.bean;

/**
 * 广告开关 (getGG): each switch is 1 when on.
 */
public class AdPayJavaBean {
    private int code;
    private int editiongg;//广告总开关
    private int banner;
    private int openScreen;
    private int plugInScreen;
    private int motivationalvideo;
    private int fullScreenVideo;
    private int informationFlow;

    public int getCode() {
        return code;
    }

    public int getEditiongg() {
        return editiongg;
    }

    public int getBanner() {
        return banner;
    }

    public int getOpenScreen() {
        return openScreen;
    }

    public int getPlugInScreen() {
        return plugInScreen;
    }

    public int getMotivationalvideo() {
        return motivationalvideo;
    }

    public int getFullScreenVideo() {
        return fullScreenVideo;
    }

    public int getInformationFlow() {
        return informationFlow;
    }
}
