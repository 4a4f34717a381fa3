package com.ixvonix.lib;

import android.app.Activity;

/** Shows a placement's loaded interstitial; showing uses it up. */
public final class AdShower {
    private AdShower() {
    }

    /** Shows the loaded ad of the placement (Kotlin default-args form). */
    public static void showCurrent(String placement, boolean reportShow, int mask) {
        if (AdConfig.loaded.remove(placement) && reportShow) {
            Analytics.logInterstitialShow(placement);
        }
    }

    public static void show(Activity activity, String placement, boolean reportShow, int mask) {
        showCurrent(placement, reportShow, mask);
    }
}
