package com.renvifen.ocrtext;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.renvifen.ocrtext";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "yingyongbao";
    public static final int VERSION_CODE = 5;
    public static final String VERSION_NAME = "1.0.4";
}
