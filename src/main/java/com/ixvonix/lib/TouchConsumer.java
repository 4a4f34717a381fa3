package com.ixvonix.lib;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/** Touch listener; code 1 eats every touch (a loading overlay that blocks the page under it). */
public final class TouchConsumer implements View.OnTouchListener {
    public final int code;

    public TouchConsumer(int code) {
        this.code = code;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return code == 1;
    }
}
