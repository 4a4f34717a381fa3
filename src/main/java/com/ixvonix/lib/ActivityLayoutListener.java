package com.ixvonix.lib;

import android.view.ViewTreeObserver;

import com.norsalix.art.activity.fragment.EventFragment;

/** Layout-pass listener of a screen; the code picks what it does on its owner. */
public final class ActivityLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object owner;
    public final int code;

    public ActivityLayoutListener(Object owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void onGlobalLayout() {
        if (code == 3) {
            // Event tab: once the carousel has been laid out with pages, its auto-scroll can run.
            EventFragment fragment = (EventFragment) owner;
            if (fragment.isResumed()) {
                fragment.startAutoScroll();
            }
        }
    }
}
