package com.ixvonix.lib;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.List;

/** Play Billing's purchases answer under the name the app's code uses. */
public interface PurchasesQueryListener extends PurchasesResponseListener {
    void onPurchasesQueried(BillingResult billingResult, List list);

    @Override
    default void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
        onPurchasesQueried(billingResult, purchases);
    }
}
