package com.ixvonix.lib;

import java.util.HashMap;

/**
 * The two callbacks of a store page's price listener (see
 * com.norsalix.art.activity.BasePromotionActivity.PriceUpdateListener); a page overrides the one it
 * uses.
 */
public interface PriceListenerBase<T> {
    default void onPricesLoaded(HashMap<String, T> map) {
    }

    default void onPricesUpdated(HashMap<String, T> map) {
    }
}
