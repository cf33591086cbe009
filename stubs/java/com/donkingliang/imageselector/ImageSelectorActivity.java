/*
 * Stand-in for ImageSelector's picking screen: asks the device's picker for pictures, copies
 * each one it gets into the cache (a content address has no file of its own) and returns their
 * paths, at most the maximum count, in ImageSelector.SELECT_RESULT.
 */
package com.donkingliang.imageselector;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.donkingliang.imageselector.utils.ImageSelector;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ImageSelectorActivity extends Activity {
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opens the device's picker through ACTION_GET_CONTENT. ImageSelector's own screen instead
        // shows its own grid of the device's pictures.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getIntExtra(ImageSelector.MAX_SELECT_COUNT, 1) > 1);
        startActivityForResult(intent, REQUEST_PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        int max = getIntent().getIntExtra(ImageSelector.MAX_SELECT_COUNT, 1);
        ArrayList<String> paths = new ArrayList<>();
        try {
            for (int i = 0; i < uris.size() && i < max; i++) {
                paths.add(copyToCache(uris.get(i), i));
            }
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImageSelector.SELECT_RESULT, paths));
        finish();
    }

    private String copyToCache(Uri uri, int index) throws IOException {
        File file = new File(getCacheDir(), "select_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
        return file.getAbsolutePath();
    }
}
