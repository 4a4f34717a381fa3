/*
 * Holds the store's product ids: one for unlimited hints and two subscriptions, yearly and
 * monthly. getSubscriptionSkus lists year before month. isUnlimitedHintsSku is false for null or
 * any other id.
 */
package com.ixvonix.lib;

import java.util.Arrays;
import java.util.List;

/** The store's product ids. */
public final class SkuConfig {
    public static final String SKU_UNLIMITED_HINTS = "unlimited_hints";
    public static final String SKU_SUBS_YEAR = "subs_year";
    public static final String SKU_SUBS_MONTH = "subs_month";

    private SkuConfig() {
    }

    public static List<String> getSubscriptionSkus() {
        return Arrays.asList(SKU_SUBS_YEAR, SKU_SUBS_MONTH);
    }

    public static boolean isUnlimitedHintsSku(String sku) {
        return SKU_UNLIMITED_HINTS.equals(sku);
    }
}
