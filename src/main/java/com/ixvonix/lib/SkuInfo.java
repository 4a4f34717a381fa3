package com.ixvonix.lib;

/** A product's store price as the unlock dialog shows it (see {@link PriceInfo}). */
public interface SkuInfo {
    String priceText();
}
