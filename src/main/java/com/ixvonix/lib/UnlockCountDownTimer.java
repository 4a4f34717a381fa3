package com.ixvonix.lib;

import android.app.Activity;
import android.os.CountDownTimer;

import com.coloring.games.paint.by.number.magic.color.R;
import com.norsalix.art.activity.ThemeDetailActivity;

/**
 * Waits for the "unlock" ad behind the theme page's loading overlay: shows it on the first tick
 * it is ready; at the end without one, the unlock-failed toast.
 */
public final class UnlockCountDownTimer extends CountDownTimer {
    private final ThemeDetailActivity activity;
    private final AdCallbacks.AdListener callback;
    private final Activity host;

    public UnlockCountDownTimer(ThemeDetailActivity activity, AdCallbacks.AdListener callback, Activity host,
            long timeout, long interval) {
        super(timeout, interval);
        this.activity = activity;
        this.callback = callback;
        this.host = host;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (AdConfig.isReady("unlock")) {
            cancel();
            activity.setLoadingAdVisible(false);
            AdConfig.instance.showRewarded(callback, "unlock", false);
        }
    }

    @Override
    public void onFinish() {
        activity.setLoadingAdVisible(false);
        if (AdConfig.isReady("unlock")) {
            AdConfig.instance.showRewarded(callback, "unlock", false);
        } else if (activity.isResumed) {
            Toaster.makeText(host, R.string.toast_message_unlock_fail, 0).show();
        }
    }
}
