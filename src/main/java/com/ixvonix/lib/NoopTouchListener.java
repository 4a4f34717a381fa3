package com.ixvonix.lib;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/** Touch listener that swallows touches (code 1: an overlay that blocks what lies under it). */
public final class NoopTouchListener implements View.OnTouchListener {
    public final int code;

    public NoopTouchListener(int code) {
        this.code = code;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
