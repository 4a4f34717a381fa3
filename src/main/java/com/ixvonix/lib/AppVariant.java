package com.ixvonix.lib;

/** Store page experiments of this build (the default flavour: none of them). */
public final class AppVariant {
    private AppVariant() {
    }

    public static boolean isWeeklyPriceVariant() {
        return false;
    }

    public static boolean isDiscountVariant() {
        return false;
    }

    public static boolean isExperimentVariant() {
        return false;
    }
}
