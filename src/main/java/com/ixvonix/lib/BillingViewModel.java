package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.norsalix.art.PaintingApplication;
import com.norsalix.art.model.VipCouponList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The player's purchases and the purchase flow, over Play Billing. What the player owns is what the
 * store's owned-purchases query last answered; it decides the subscriber state, the coupon, unlimited
 * hints and whether ads show. A purchase flow's outcome arrives in {@link #resultData}.
 */
public class BillingViewModel extends ViewModel {
    /** True while a purchase flow runs. */
    public final MutableLiveData<Boolean> progress = new MutableLiveData<>(false);
    /** The billing connection's state: true once connected. */
    public final MutableLiveData<Boolean> statusData = new MutableLiveData<>();
    /** The outcome of the last purchase flow: true when paid. */
    public final MutableLiveData<Boolean> resultData = new MutableLiveData<>();
    /** The sku of a purchase that went through. */
    public final MutableLiveData<String> purchaseResult = new MutableLiveData<>();
    /** A purchase the store reports for this player. */
    public final MutableLiveData<SkuPurchase> purchase = new MutableLiveData<>();
    /** Store prices by product id, filled by {@link #queryPrices}. */
    public final MutableLiveData<HashMap<String, PriceInfo>> priceMap = new MutableLiveData<>(new HashMap<>());
    /** The products the player owns (one-time products and subscriptions), as the store last said. */
    static final MutableLiveData<Set<String>> ownedData = new MutableLiveData<>(new HashSet<>());
    private static final HashMap<String, Set<String>> owned = new HashMap<>();
    /** Whether the player holds a subscription. */
    public final LiveData<Boolean> subscriptionState = Transformations.map(ownedData, skus -> isSubscribed(null));
    /** Whether the player subscribes. */
    public final LiveData<Boolean> subscribedData = subscriptionState;
    /** Whether the player bought ad removal (or subscribes), which also removes the watermark. */
    public final LiveData<Boolean> watermarkRemovedData = Transformations.map(ownedData, skus -> adsRemoved());
    /** The same prices as the unlock dialog reads them. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final LiveData<HashMap<String, SkuInfo>> skuDetails = (LiveData) priceMap;
    /** Whether the player bought the removal of ads, as the unlock dialog reads it. */
    public final LiveData<Boolean> removeAdState = watermarkRemovedData;
    /** The outcome of the last purchase flow under the name the theme page reads. */
    public final LiveData<Boolean> purchaseState = resultData;
    /** The sku of the last purchase flow. */
    public String lastSku;

    private final HashMap<String, SkuDetails> detailsBySku = new HashMap<>();
    private BillingClient client;

    public BillingViewModel() {
        client().startConnection(new com.android.billingclient.api.BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(com.android.billingclient.api.BillingResult result) {
                statusData.setValue(result.getResponseCode() == BillingClient.BillingResponseCode.OK);
                queryPurchases(client);
            }

            @Override
            public void onBillingServiceDisconnected() {
                statusData.setValue(false);
            }
        });
    }

    private static Set<String> owned(String type) {
        Set<String> skus = owned.get(type);
        return skus != null ? skus : new HashSet<>();
    }

    public static boolean isSubscribed(Context context) {
        return !owned(BillingClient.SkuType.SUBS).isEmpty();
    }

    public static boolean isPremium(Context context) {
        return isSubscribed(context);
    }

    /** Ads are off for a player who bought their removal or subscribes. */
    public static boolean adsRemoved() {
        Set<String> inapp = owned(BillingClient.SkuType.INAPP);
        return isSubscribed(null) || inapp.contains(ProductIds.removeAdsSku()) || inapp.contains("5.99usd_removeads");
    }

    /** Asks the store what the player owns (the app does at its start), and sets ads on or off. */
    public static void refreshPurchases(Context context) {
        queryPurchases(BillingClient.newBuilder(context).setListener((result, purchases) -> { }).build());
    }

    private static void queryPurchases(BillingClient client) {
        for (String type : new String[]{BillingClient.SkuType.INAPP, BillingClient.SkuType.SUBS}) {
            client.queryPurchasesAsync(type, (result, purchases) -> {
                if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    return;
                }
                Set<String> skus = new HashSet<>();
                for (com.android.billingclient.api.Purchase purchase : purchases) {
                    skus.addAll(purchase.getSkus());
                }
                owned.put(type, skus);
                if (BillingClient.SkuType.INAPP.equals(type)) {
                    // The player's coupons are the coupon purchases the store reports (Settings' coupons row).
                    List<Object> coupons = VipCouponList.Companion.getVipCouponList().getCouponList();
                    coupons.clear();
                    if (skus.contains(AppConfig.coupon.getValue())) {
                        coupons.add(AppConfig.coupon.getValue());
                    }
                }
                PaintingApplication.isPremiumUser = isSubscribed(null);
                AdSettings.INSTANCE.setAdsEnabled(!adsRemoved());
                Set<String> all = new HashSet<>(owned(BillingClient.SkuType.INAPP));
                all.addAll(owned(BillingClient.SkuType.SUBS));
                ownedData.setValue(all);
            });
        }
    }

    /** Kotlin default-args form: starts the purchase flow for a sku. */
    public static void launchPurchase(BillingViewModel viewModel, Activity activity, String sku, String type,
            String purchaseToken, int mask) {
        viewModel.launchBillingFlow(activity, sku, type);
    }

    public boolean hasCoupon(Context context) {
        return VipCouponList.Companion.getVipCouponList().getCouponList().contains(AppConfig.coupon.getValue());
    }

    /** The coupon the player holds makes the card event's unlock cheaper. */
    public boolean isDiscountAvailable() {
        return hasCoupon(null);
    }

    public boolean isSubscribed() {
        return isSubscribed(null);
    }

    /** Whether the player pays for a plan (a subscription). */
    public boolean isPaidPlan() {
        return isSubscribed();
    }

    /** Whether the player paid for the app's ad-free state (ad removal or a subscription). */
    public boolean isPurchased() {
        return adsRemoved();
    }

    public boolean isUnlimitedHints() {
        for (String sku : owned(BillingClient.SkuType.INAPP)) {
            if (SkuConfig.isUnlimitedHintsSku(sku) || sku.contains("unlimitedhint")) {
                return true;
            }
        }
        return false;
    }

    private BillingClient client() {
        if (client == null) {
            client = BillingClient.newBuilder(PaintingApplication.getInstance())
                    .setListener((result, purchases) -> {
                        boolean paid = result.getResponseCode() == BillingClient.BillingResponseCode.OK
                                && purchases != null && !purchases.isEmpty();
                        if (paid) {
                            queryPurchases(client);
                            purchaseResult.setValue(lastSku);
                        }
                        progress.setValue(false);
                        resultData.setValue(paid);
                    })
                    .enablePendingPurchases()
                    .build();
        }
        return client;
    }

    /** Takes a purchase the store reported for an order of this app: what the player owns is read again. */
    public void handlePurchase(Activity activity, String orderId, String packageName) {
        queryPurchases(client());
    }

    /** Asks the store for the prices of these products, as one-time and as subscription products. */
    public void queryPrices(Collection<String> skus) {
        final List<String> list = new ArrayList<>(skus);
        for (String type : new String[]{BillingClient.SkuType.INAPP, BillingClient.SkuType.SUBS}) {
            SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(list).setType(type).build();
            client().querySkuDetailsAsync(params, (result, details) -> {
                if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || details == null) {
                    return;
                }
                HashMap<String, PriceInfo> prices = new HashMap<>(priceMap.getValue());
                for (SkuDetails item : details) {
                    detailsBySku.put(item.getSku(), item);
                    prices.put(item.getSku(), new PriceInfo(item.getSku(), item.getPrice(),
                            item.getPriceAmountMicros(), item.getPriceCurrencyCode()));
                }
                priceMap.setValue(prices);
            });
        }
    }

    /** Shows the store's price of a product in a view once the store has told it. */
    public void showPrice(androidx.lifecycle.LifecycleOwner owner, String sku, android.widget.TextView view) {
        priceMap.observe(owner, prices -> {
            if (prices.containsKey(sku)) {
                view.setText(prices.get(sku).price);
            }
        });
        queryPrices(java.util.Collections.singletonList(sku));
    }

    /** Starts a purchase flow; its outcome arrives in {@link #resultData}. */
    public void launchBillingFlow(Activity activity, String sku, String typeOrToken) {
        lastSku = sku;
        progress.setValue(true);
        SkuDetails details = detailsBySku.get(sku);
        if (details == null) {
            queryPrices(java.util.Collections.singletonList(sku));
            details = detailsBySku.get(sku);
        }
        if (details == null) {
            progress.setValue(false);
            resultData.setValue(false);
            return;
        }
        client().launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(details).build());
    }

    @Override
    protected void onCleared() {
        if (client != null) {
            client.endConnection();
        }
    }
}
