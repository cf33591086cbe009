/*
 * Static readers and writers over one private preferences file; every call fetches the file again
 * through the context it is given, so any context of the app reaches the same values.
 */
package com.renvifen.ocrtext.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values (login state, user info, ad switches), kept in one SharedPreferences file.
 */
public class SpUtils {
    private static final String NAME = "ocrtext_sp";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    // 未保存时返回空字符串
    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // get right after this call already sees the new value.
        sp(context).edit().putString(key, value).apply();
    }

    // 未保存时返回0
    public static int getInt(Context context, String key) {
        return sp(context).getInt(key, 0);
    }

    /**
     * Same as putString: applied at once in memory, stored on disk later.
     */
    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }
}
