/*
 * Extends ViewPager but refuses every touch event, both intercepting and handling, so the user
 * cannot drag between pages.
 */
package com.renvifen.ocrtext.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that does not swipe: pages change only through setCurrentItem.
 */
public class NonSlipViewPager extends ViewPager {

    public NonSlipViewPager(Context context) {
        super(context);
    }

    public NonSlipViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepting lets touches reach the page's own child views instead of starting a
        // drag.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Not consuming the event means the pager never tracks a swipe.
        return false;
    }
}
