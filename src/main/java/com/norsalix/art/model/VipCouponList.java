/*
 * Holds one coupon list shared across the process, reached through Companion.getVipCouponList; the
 * list itself is returned, so callers change it directly.
 */
package com.norsalix.art.model;

import java.util.ArrayList;
import java.util.List;

/** The player's VIP coupons. */
public final class VipCouponList {
    private static final VipCouponList vipCouponList = new VipCouponList();

    private final List<Object> couponList = new ArrayList<>();

    public List<Object> getCouponList() {
        return couponList;
    }

    public static final class Companion {
        private Companion() {
        }

        public static VipCouponList getVipCouponList() {
            return vipCouponList;
        }
    }
}
