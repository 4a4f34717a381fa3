/*
 * Gates both touch interception and touch handling on one flag. With swiping off, the pager
 * neither takes touches away from its pages nor scrolls on a drag.
 */
package com.norsalix.art.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager whose swiping can be turned off; pages can still be changed from code. */
public class CustomViewPager extends ViewPager {
    private boolean pageScrollEnabled = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageScrollEnabled(boolean enabled) {
        this.pageScrollEnabled = enabled;
    }

    public boolean isPageScrollEnabled() {
        return pageScrollEnabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false while scrolling is off leaves each touch with the child view that
        // received it.
        return pageScrollEnabled && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return pageScrollEnabled && super.onTouchEvent(ev);
    }
}
