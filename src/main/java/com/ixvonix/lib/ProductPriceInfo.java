package com.ixvonix.lib;

/** A product's store price (see {@link PriceInfo}). */
public interface ProductPriceInfo {
    String getFormattedPrice();

    Long getPriceAmountMicros();

    String getPriceCurrencyCode();

    String price();

    /** The currency code, e.g. "USD". */
    String currency();

    Long priceMicros();
}
