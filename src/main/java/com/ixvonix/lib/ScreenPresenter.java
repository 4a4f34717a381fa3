package com.ixvonix.lib;

import android.app.Activity;

/** Something a screen can present over itself once it is ready (an ad, a prompt). */
public interface ScreenPresenter {
    boolean isReady(boolean preload);

    void show(Activity activity, Runnable onClosed);
}
