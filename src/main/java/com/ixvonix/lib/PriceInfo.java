/*
 * Holds one product's sku, price text, price in micros and currency code, and answers every price
 * interface the store pages use from those four fields. Most getters return a field unchanged;
 * only getCurrencySymbol derives a value.
 */
package com.ixvonix.lib;

import java.util.Currency;

/**
 * The store price of one product. The store pages read it under several names (SkuPrice,
 * SkuPriceInfo, ProductPriceInfo); one object answers all of them.
 */
public class PriceInfo implements SkuPrice, SkuPriceInfo, ProductPriceInfo, SkuInfo {
    public final String sku;
    public final String price;
    public final Long priceAmountMicros;
    public final String priceCurrencyCode;

    public PriceInfo(String sku, String price, Long priceAmountMicros, String priceCurrencyCode) {
        this.sku = sku;
        this.price = price;
        this.priceAmountMicros = priceAmountMicros;
        this.priceCurrencyCode = priceCurrencyCode;
    }

    public String getPrice() {
        return price;
    }

    @Override
    public String getFormattedPrice() {
        return price;
    }

    @Override
    public String getCurrencySymbol() {
        try {
            // getSymbol uses the default locale, so the same code can give different symbols on
            // different devices.
            return Currency.getInstance(priceCurrencyCode).getSymbol();
        } catch (RuntimeException e) {
            // Currency.getInstance throws on a null or unknown code; then the code itself is
            // returned, or an empty string for null.
            return priceCurrencyCode == null ? "" : priceCurrencyCode;
        }
    }

    @Override
    public Long getPriceMicros() {
        return priceAmountMicros;
    }

    @Override
    public Long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    @Override
    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }

    @Override
    public String price() {
        return price;
    }

    @Override
    public String currency() {
        return priceCurrencyCode;
    }

    @Override
    public Long priceMicros() {
        return priceAmountMicros;
    }

    @Override
    public String priceText() {
        return price;
    }
}
