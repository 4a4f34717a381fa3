// Stand-in for Google Play Billing (com.android.billingclient): no store is reached; callbacks
// come at once, on the caller's thread. Prices come from a small table of the app's product ids;
// every purchase flow ends cancelled (unpaid) unless a test switched the store to paid. Purchases
// that went through are recorded on the device (the context's SharedPreferences) and answer the
// owned-purchases query.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";
    }

    /** Prices in micros (USD) of the products the store offers, by product type. */
    private static final Map<String, Long> PRICES = new LinkedHashMap<>();
    private static final Map<String, String> TYPES = new LinkedHashMap<>();

    private static void product(String type, String sku, long micros) {
        PRICES.put(sku, micros);
        TYPES.put(sku, type);
    }

    static {
        product(SkuType.SUBS, "4.99usd_week", 4_990_000L);
        product(SkuType.SUBS, "4.99usd_week_discount", 4_990_000L);
        product(SkuType.SUBS, "6.99_weekly_subscribe", 6_990_000L);
        product(SkuType.SUBS, "12.99usd_month", 12_990_000L);
        product(SkuType.SUBS, "9.99usd_month_discount", 9_990_000L);
        product(SkuType.SUBS, "5.99usd_month_discount", 5_990_000L);
        product(SkuType.SUBS, "subs_month", 9_990_000L);
        product(SkuType.SUBS, "89.99usd_year", 89_990_000L);
        product(SkuType.SUBS, "59.99usd_year_discount", 59_990_000L);
        product(SkuType.SUBS, "39.99usd_year", 39_990_000L);
        product(SkuType.SUBS, "39.99usd_year_xmas", 39_990_000L);
        product(SkuType.SUBS, "9.99usd_year_discount", 9_990_000L);
        product(SkuType.SUBS, "subs_year", 59_990_000L);
        product(SkuType.SUBS, "19.99usd_quarter", 19_990_000L);
        product(SkuType.INAPP, "6.99_remove_ads", 6_990_000L);
        product(SkuType.INAPP, "5.99usd_removeads", 5_990_000L);
        product(SkuType.INAPP, "29.99usd_unlimitedhints", 29_990_000L);
        product(SkuType.INAPP, "9.99usd_unlimitedhints", 9_990_000L);
        product(SkuType.INAPP, "6.99usd_unlimitedhints_xmas", 6_990_000L);
        product(SkuType.INAPP, "4.99usd_unlimitedhint", 4_990_000L);
        product(SkuType.INAPP, "3.99usd_unlimitedhints", 3_990_000L);
        product(SkuType.INAPP, "unlimited_hints", 9_990_000L);
        product(SkuType.INAPP, "5.99usd_50hints", 5_990_000L);
        product(SkuType.INAPP, "1.99usd_12hints", 1_990_000L);
        product(SkuType.INAPP, "3.99_50hints", 3_990_000L);
        product(SkuType.INAPP, "0.99_2000cardprops", 990_000L);
        product(SkuType.INAPP, "1.99_5000cardprops", 1_990_000L);
        product(SkuType.INAPP, "6.99_50000cardprops", 6_990_000L);
        product(SkuType.INAPP, "9.99_unlimitedcardprops", 9_990_000L);
        product(SkuType.INAPP, "0.19_unlock_card_event_pics", 190_000L);
        product(SkuType.INAPP, "1.99_unlock_card_event_pics", 1_990_000L);
        product(SkuType.INAPP, "princess_event_unlock_all", 1_990_000L);
        product(SkuType.INAPP, "event_coupon", 990_000L);
    }

    /** Whether purchase flows go through; package-private, so only code placed in this package
     *  (among the tests) can set it. The app never does: every flow ends cancelled. */
    static boolean paid;

    private final PurchasesUpdatedListener listener;
    /** The purchases made on this device: product ids by product type. */
    private final SharedPreferences purchases;

    BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.listener = listener;
        this.purchases = context.getSharedPreferences("standin_billing_purchases", Context.MODE_PRIVATE);
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /** The stand-in store is on the device: the connection is set up at once. */
    public void startConnection(BillingClientStateListener stateListener) {
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
    }

    public void endConnection() {
    }

    /** The purchases of this type that the player owns. */
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        List<Purchase> owned = new ArrayList<>();
        for (String sku : purchases.getStringSet(skuType, Collections.emptySet())) {
            owned.add(new Purchase(Collections.singletonList(sku)));
        }
        responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), owned);
    }

    public void querySkuDetailsAsync(final SkuDetailsParams params, final SkuDetailsResponseListener responseListener) {
        final List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            Long micros = PRICES.get(sku);
            if (micros != null && TYPES.get(sku).equals(params.getSkuType())) {
                details.add(new SkuDetails(sku, params.getSkuType(), micros, "USD"));
            }
        }
        responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), details);
    }

    /** Opens no purchase screen: the flow is reported as cancelled by the user. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (paid) {
            SkuDetails details = params.getSkuDetails();
            Set<String> owned = new HashSet<>(purchases.getStringSet(details.getType(), Collections.emptySet()));
            owned.add(details.getSku());
            purchases.edit().putStringSet(details.getType(), owned).apply();
            listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""),
                    Collections.singletonList(new Purchase(Collections.singletonList(details.getSku()))));
            return new BillingResult(BillingResponseCode.OK, "");
        }
        listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "stand-in store"), null);
        return new BillingResult(BillingResponseCode.OK, "");
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }
}
