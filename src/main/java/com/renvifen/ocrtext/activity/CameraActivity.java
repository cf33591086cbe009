/*
 * Starts the system camera on creation, and this screen shows nothing of its own. The camera
 * writes the photo into the app's external pictures folder. When the camera returns,
 * ResultActivity is opened with that one path only if the result is OK and the file is non-empty.
 * The screen finishes either way.
 */
package com.renvifen.ocrtext.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;

/**
 * 拍照识字: takes a photo with the device's camera and opens ResultActivity with it.
 */
public class CameraActivity extends Activity {
    /**
     * Any value works, as long as onActivityResult checks for the same constant.
     */
    private static final int REQUEST_CAMERA = 1002;
    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photoFile = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "ocr_" + System.currentTimeMillis() + ".jpg");

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app gets a content URI from the FileProvider for this package, because it
        // cannot write to a private File path directly. The flag added below grants it write
        // access to that URI.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing or empty file has length 0, so an OK result with no saved picture opens
        // nothing.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && photoFile.length() > 0) {
            ArrayList<String> images = new ArrayList<>();
            images.add(photoFile.getAbsolutePath());
            Intent intent = new Intent(this, ResultActivity.class);
            intent.putStringArrayListExtra("pathList", images);
            intent.putExtra("type", "1");
            startActivity(intent);
        }
        finish();
    }
}
