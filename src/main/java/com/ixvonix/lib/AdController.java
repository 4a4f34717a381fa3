package com.ixvonix.lib;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** A screen's interstitial: attached when the screen opens (it starts loading), released when it closes. */
public class AdController {
    /** False while the screen is paused: nothing is presented then. */
    public boolean active = true;
    private WeakReference<Activity> activity;

    public void attach(Activity activity, AdManager.AdCallback callback) {
        this.activity = new WeakReference<>(activity);
        InterstitialHolder.instance.getValue().isAdReady(true);
    }

    public void release() {
        activity = null;
    }

    /** The screen is gone: forget it. */
    public void destroy() {
        release();
    }
}
