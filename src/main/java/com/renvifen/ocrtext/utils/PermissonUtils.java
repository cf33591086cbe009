package com.renvifen.ocrtext.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

public class PermissonUtils {
    private static PermissonUtils instance = new PermissonUtils();

    public static PermissonUtils getInstance() {
        return instance;
    }

    /**
     * 读写权限: true when already granted; otherwise asks for it under requestCode and returns
     * false, the answer arriving in the activity's onRequestPermissionsResult.
     */
    public boolean getFilePermission(Activity activity, int requestCode) {
        String[] permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
            return false;
        }
        return true;
    }
}
