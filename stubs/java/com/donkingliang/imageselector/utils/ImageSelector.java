/*
 * Stand-in for ImageSelector (com.donkingliang.imageselector), which no registry serves: picks
 * pictures with the device's picker (ImageSelectorActivity) and returns their file paths in the
 * "select_result" extra.
 */
package com.donkingliang.imageselector.utils;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.donkingliang.imageselector.ImageSelectorActivity;

public class ImageSelector {
    public static final String SELECT_RESULT = "select_result";
    public static final String MAX_SELECT_COUNT = "max_select_count";

    private boolean single;
    private int maxSelectCount;

    public static ImageSelector builder() {
        return new ImageSelector();
    }

    /** The device's picker offers its own camera, if any. */
    public ImageSelector useCamera(boolean useCamera) {
        return this;
    }

    public ImageSelector setSingle(boolean single) {
        this.single = single;
        return this;
    }

    public ImageSelector setMaxSelectCount(int maxSelectCount) {
        this.maxSelectCount = maxSelectCount;
        return this;
    }

    /** The device's picker shows its own previews. */
    public ImageSelector canPreview(boolean canPreview) {
        return this;
    }

    public void start(Fragment fragment, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), ImageSelectorActivity.class);
        intent.putExtra(MAX_SELECT_COUNT, single ? 1 : maxSelectCount);
        fragment.startActivityForResult(intent, requestCode);
    }
}
