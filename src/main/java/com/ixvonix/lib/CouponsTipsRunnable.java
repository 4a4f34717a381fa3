/*
 * Runnable that, for code 5 only, shows the card event's coupon tip when coupons are available and
 * not every card is unlocked, and hides it otherwise. Any other code does nothing.
 */
package com.ixvonix.lib;

import android.view.View;

import com.norsalix.art.activity.CardEventActivity;
import com.norsalix.art.activity.fragment.CouponsFragment;
import com.norsalix.art.model.CardEventInfo;

/** Code 5: once laid out, the card event shows its coupon tip when a coupon can be used. */
public final class CouponsTipsRunnable implements Runnable {
    public final int code;
    public final CardEventActivity activity;
    public final CardEventInfo info;

    public CouponsTipsRunnable(int code, CardEventActivity activity, CardEventInfo info) {
        this.code = code;
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void run() {
        // A missing tip view leaves the screen untouched.
        if (code == 5 && activity.ivCouponsTips != null) {
            boolean show = CouponsFragment.Helper.isAvailable(activity) && !info.isAllUnlocked();
            activity.ivCouponsTips.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
