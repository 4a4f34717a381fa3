package com.ixvonix.lib;

/** A product's store price (see {@link PriceInfo}). */
public interface SkuPriceInfo {
    String getFormattedPrice();

    String getCurrencySymbol();

    /** The price in millionths of the currency unit. */
    Long getPriceAmountMicros();
}
