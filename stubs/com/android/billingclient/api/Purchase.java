// Stand-in for Google Play Billing's Purchase (see BillingClient): the products it bought.
package com.android.billingclient.api;

import java.util.List;

public final class Purchase {
    private final List<String> skus;

    Purchase(List<String> skus) {
        this.skus = skus;
    }

    public List<String> getSkus() {
        return skus;
    }
}
