/*
 * Shares one file with another app by sending an ACTION_SEND intent straight to a fixed activity
 * of that app. It first checks the package is installed, toasting the given message if not, then
 * wraps the file in a FileProvider content Uri with read access for the receiver.
 */
package com.renvifen.ocrtext.wxapi;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.renvifen.ocrtext.utils.ToastUtils;

import java.io.File;

/**
 * 分享文件给QQ好友或微信好友, through the share screen of each app.
 */
public class ShareUtils {

    public static void shareQQFriend(Activity activity, File file) {
        shareFile(activity, file, new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity"), "未检测到QQ客户端");
    }

    public static void shareWechatFriend(Activity activity, File file) {
        shareFile(activity, file, new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI"), "未检测到微信客户端");
    }

    private static void shareFile(Activity activity, File file, ComponentName component, String notInstalled) {
        try {
            // Only the package's presence is checked; NameNotFoundException is the sign it is not
            // installed.
            activity.getPackageManager().getPackageInfo(component.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            ToastUtils.showToast(activity, notInstalled);
            return;
        }
        // The authority must match a FileProvider declared as package name plus ".fileprovider",
        // and the file must lie under a path it exposes; otherwise getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setComponent(component);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Grants the receiving app temporary read access to the content Uri, which it could not
        // open otherwise.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }
}
