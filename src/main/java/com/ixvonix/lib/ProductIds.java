package com.ixvonix.lib;

/** Product ids of the hint and ad-removal products this build sells. */
public final class ProductIds {
    private ProductIds() {
    }

    public static String unlimitedHintsSku() {
        return "29.99usd_unlimitedhints";
    }

    public static String removeAdsSku() {
        return "6.99_remove_ads";
    }
}
