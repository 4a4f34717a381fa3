/*
 * A mutable pair of a store product id and its purchase token. The fields are public and can
 * change after construction. toString prints both, token included.
 */
package com.ixvonix.lib;

/** A purchase the store reports: its sku and token. */
public class SkuPurchase {
    public String sku;
    public String purchaseToken;

    public SkuPurchase(String sku, String purchaseToken) {
        this.sku = sku;
        this.purchaseToken = purchaseToken;
    }

    public String getSku() {
        return sku;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    @Override
    public String toString() {
        return "SkuPurchase(sku=" + sku + ", purchaseToken=" + purchaseToken + ")";
    }
}
