/*
 * Polls for a ready unlock ad while a loading overlay covers the theme or module page. The two
 * public constructors turn each page's overlay setter and resumed check into a Consumer and a
 * BooleanSupplier, so one private constructor and the same tick logic serve both pages. On the
 * first tick that finds the ad ready, the timer stops, hides the overlay and shows the rewarded ad
 * with the given callback. At the end the overlay is hidden and the ad is shown if it is now
 * ready; otherwise a toast appears, but only while the page is resumed.
 */
package com.ixvonix.lib;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.Toast;

import com.coloring.games.paint.by.number.magic.color.R;
import com.norsalix.art.activity.ModuleDetailActivity;
import com.norsalix.art.activity.ThemeDetailActivity;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/**
 * Waits for the "unlock" ad behind the theme or module page's loading overlay: shows it on the
 * first tick it is ready; at the end without one, the unlock-failed toast.
 */
public final class UnlockCountDownTimer extends CountDownTimer {
    private final Consumer<Boolean> loadingOverlay;
    private final BooleanSupplier resumed;
    private final AdCallbacks.AdListener callback;
    private final Activity host;

    public UnlockCountDownTimer(ThemeDetailActivity activity, AdCallbacks.AdListener callback, Activity host,
            long timeout, long interval) {
        // The lambda reads isResumed on each call, so the final check sees the state at the end of
        // the timer, not at construction.
        this(activity::setLoadingAdVisible, () -> activity.isResumed, callback, host, timeout, interval);
    }

    public UnlockCountDownTimer(ModuleDetailActivity activity, AdCallbacks.AdListener callback, Activity host,
            long timeout, long interval) {
        this(activity::setLoadingAdVisible, activity::getResumed, callback, host, timeout, interval);
    }

    private UnlockCountDownTimer(Consumer<Boolean> loadingOverlay, BooleanSupplier resumed, AdCallbacks.AdListener callback,
            Activity host, long timeout, long interval) {
        super(timeout, interval);
        this.loadingOverlay = loadingOverlay;
        this.resumed = resumed;
        this.callback = callback;
        this.host = host;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (AdConfig.isReady("unlock")) {
            // Cancelling first keeps onFinish from running, so the ad is not shown a second time.
            cancel();
            loadingOverlay.accept(false);
            AdConfig.instance.showRewarded(callback, "unlock", false);
        }
    }

    @Override
    public void onFinish() {
        loadingOverlay.accept(false);
        // The last check catches an ad that became ready after the final tick.
        if (AdConfig.isReady("unlock")) {
            AdConfig.instance.showRewarded(callback, "unlock", false);
        } else if (resumed.getAsBoolean()) {
            Toaster.makeText(host, R.string.toast_message_unlock_fail, Toast.LENGTH_SHORT).show();
        }
    }
}
