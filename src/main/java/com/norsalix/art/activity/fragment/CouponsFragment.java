package com.norsalix.art.activity.fragment;

import android.content.Context;

import com.ixvonix.lib.BillingViewModel;
import com.ixvonix.lib.FeatureFlags;

/** The event coupons offer. */
public class CouponsFragment extends BaseDialogFragment {
    public static final class Helper {
        private Helper() {
        }

        /** A coupon can be used: coupons are on in this build and the player holds one. */
        public static boolean isAvailable(Context context) {
            return FeatureFlags.isCouponsEnabled() && new BillingViewModel().hasCoupon(context);
        }
    }
}
