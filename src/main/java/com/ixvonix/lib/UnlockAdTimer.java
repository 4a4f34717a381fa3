package com.ixvonix.lib;

import android.app.Activity;
import android.os.CountDownTimer;

import com.norsalix.art.activity.fragment.DailyBadgeFragment;

/**
 * Waits up to five seconds for the "unlock" interstitial: it is shown as soon as it is loaded;
 * without one the registered callback hears an error, which opens the picture.
 */
public final class UnlockAdTimer extends CountDownTimer {
    public final DailyBadgeFragment fragment;
    public final Activity activity;

    public UnlockAdTimer(DailyBadgeFragment fragment, Activity activity) {
        super(5000L, 250L);
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (AdConfig.isReady("unlock")) {
            cancel();
            AdShower.show(activity, "unlock", false, 6);
        }
    }

    @Override
    public void onFinish() {
        AdCallbacks.AdListener callback = AdConfig.getCallback("unlock");
        if (callback != null) {
            callback.onError(0, "no unlock ad");
        }
    }
}
