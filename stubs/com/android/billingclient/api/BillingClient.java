// Stand-in for Google Play Billing (com.android.billingclient): no store is reached; callbacks
// come at once, on the caller's thread. Prices come
// from a small table of the app's product ids; every purchase flow ends cancelled (unpaid).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ITEM_UNAVAILABLE = 4;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    /** Prices in micros (USD) of the products the store offers. */
    static final Map<String, Long> PRICES = new LinkedHashMap<>();

    static {
        PRICES.put("4.99usd_week", 4_990_000L);
        PRICES.put("4.99usd_week_discount", 4_990_000L);
        PRICES.put("6.99_weekly_subscribe", 6_990_000L);
        PRICES.put("12.99usd_month", 12_990_000L);
        PRICES.put("9.99usd_month_discount", 9_990_000L);
        PRICES.put("5.99usd_month_discount", 5_990_000L);
        PRICES.put("89.99usd_year", 89_990_000L);
        PRICES.put("59.99usd_year_discount", 59_990_000L);
        PRICES.put("39.99usd_year", 39_990_000L);
        PRICES.put("39.99usd_year_xmas", 39_990_000L);
        PRICES.put("9.99usd_year_discount", 9_990_000L);
        PRICES.put("19.99usd_quarter", 19_990_000L);
        PRICES.put("6.99_remove_ads", 6_990_000L);
        PRICES.put("5.99usd_removeads", 5_990_000L);
        PRICES.put("29.99usd_unlimitedhints", 29_990_000L);
        PRICES.put("5.99usd_50hints", 5_990_000L);
        PRICES.put("1.99usd_12hints", 1_990_000L);
        PRICES.put("3.99_50hints", 3_990_000L);
        PRICES.put("0.99_2000cardprops", 990_000L);
        PRICES.put("1.99_5000cardprops", 1_990_000L);
        PRICES.put("6.99_50000cardprops", 6_990_000L);
        PRICES.put("9.99_unlimitedcardprops", 9_990_000L);
    }

    /** Whether purchase flows go through; package-private, so only code placed in this package
     *  (among the tests) can set it. The app never does: every flow ends cancelled. */
    static boolean paid;

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(final BillingClientStateListener stateListener) {
        ready = true;
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    }

    public void endConnection() {
        ready = false;
    }

    public void querySkuDetailsAsync(final SkuDetailsParams params, final SkuDetailsResponseListener responseListener) {
        final List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            Long micros = PRICES.get(sku);
            if (micros != null) {
                details.add(new SkuDetails(sku, params.getSkuType(), micros, "USD"));
            }
        }
        responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), details);
    }

    /** Opens no purchase screen: the flow is reported as cancelled by the user. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (paid) {
            listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""),
                    java.util.Collections.singletonList(new Purchase(java.util.Collections.singletonList(params.getSkuDetails().getSku()))));
            return new BillingResult(BillingResponseCode.OK, "");
        }
        listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "stand-in store"), null);
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
