/*
 * Stores in the shared preferences, under "prefCouponStartAt_" plus the coupon's string form, the
 * time a coupon's countdown first started.
 */
package com.ixvonix.lib;

import com.norsalix.art.PaintingApplication;

/** The event coupon offer: remembers when the current coupon's countdown started. */
public final class CouponManager {
    private CouponManager() {
    }

    public static void start(Object coupon) {
        if (coupon == null || PaintingApplication.getInstance() == null) {
            return;
        }
        android.content.SharedPreferences prefs = Prefs.getPreferences(PaintingApplication.getInstance());
        String key = "prefCouponStartAt_" + coupon;
        // Only the first call for each coupon writes, so calling again never resets the countdown.
        if (!prefs.contains(key)) {
            prefs.edit().putLong(key, System.currentTimeMillis()).apply();
        }
    }
}
