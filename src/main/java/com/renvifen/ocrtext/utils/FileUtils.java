/*
 * Two helpers over Android's content APIs: one puts plain text on the system clipboard and shows a
 * short confirmation toast, the other streams whatever a content Uri points at into a file on disk
 * and returns that file.
 */
package com.renvifen.ocrtext.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
    /**
     * 复制文字到剪切板
     */
    public static void copyString(Context context, String str) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("Label", str));
        ToastUtils.showToast(context, "复制成功");
    }

    /**
     * Copies the content behind uri into the file at path, replacing what it held.
     */
    public static File readBytesToFile(Context context, Uri uri, String path) throws IOException {
        File file = new File(path);
        // Try-with-resources closes both streams even when a read or write throws; opening the
        // FileOutputStream first creates or empties the file, so a failure leaves it empty or
        // partly written.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // The null check sits inside the try so the already opened output stream is still
            // closed.
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            int len;
            // Copies in 8 KB chunks until read returns -1; only len bytes of each chunk are
            // written, so a short last read of 100 bytes writes just those 100.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
        return file;
    }
}
