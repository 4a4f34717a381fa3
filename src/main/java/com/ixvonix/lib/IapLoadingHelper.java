package com.ixvonix.lib;

import android.os.Handler;
import android.os.Looper;

import com.norsalix.art.activity.BasePromotionActivity;

/**
 * Guards a store page's loading overlay: when the store does not answer in time, the page's
 * loading is hidden again. Store pages call it under three sets of names.
 */
public class IapLoadingHelper {
    public static final long TIMEOUT_MS = 15_000L;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BasePromotionActivity activity;
    private final Runnable timeout = () -> {
        BasePromotionActivity page = activity;
        if (page != null && !page.isFinishing()) {
            page.hideLoading();
        }
    };

    public void bind(BasePromotionActivity activity) {
        this.activity = activity;
    }

    public void start(BasePromotionActivity activity) {
        this.activity = activity;
        handler.removeCallbacks(timeout);
        handler.postDelayed(timeout, TIMEOUT_MS);
    }

    public void cancel() {
        handler.removeCallbacks(timeout);
    }

    public void show(BasePromotionActivity activity) {
        bind(activity);
    }

    public void startTimeout(BasePromotionActivity activity) {
        start(activity);
    }

    public void dismiss() {
        cancel();
    }

    public void stop() {
        cancel();
    }
}
