/*
 * Reports which store page variants this build turns on, and every method returns false, so each
 * variant stays off.
 */
package com.ixvonix.lib;

/** Store page variants of this build (the default flavour: none of them). */
public final class BuildVariant {
    /**
     * Not instantiable, so only the static checks are used.
     */
    private BuildVariant() {
    }

    public static boolean isHalloweenStoreVariant() {
        return false;
    }

    public static boolean isHalloweenDiscountVariant() {
        return false;
    }

    public static boolean isRemoveAdsEnabled() {
        return false;
    }

    public static boolean isHalloweenRemoveAdsEnabled() {
        return false;
    }

    public static boolean isStoreBannerEnabled() {
        return false;
    }

    public static boolean isLargeStoreLayout() {
        return false;
    }
}
