package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.norsalix.art.PaintingApplication;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * The player's purchases and the purchase flow, over Play Billing (a stand-in here: the player owns
 * nothing, and a purchase flow ends unpaid, {@link #resultData} gets false).
 */
public class BillingViewModel extends ViewModel {
    /** True while a purchase flow runs. */
    public final MutableLiveData<Boolean> progress = new MutableLiveData<>(false);
    /** The billing connection's state: true once connected. */
    public final MutableLiveData<Boolean> statusData = new MutableLiveData<>(true);
    /** The outcome of the last purchase flow: true when paid. */
    public final MutableLiveData<Boolean> resultData = new MutableLiveData<>();
    /** The sku of a purchase that went through. */
    public final MutableLiveData<String> purchaseResult = new MutableLiveData<>();
    /** A purchase the store reports for this player. */
    public final MutableLiveData<SkuPurchase> purchase = new MutableLiveData<>();
    /** Store prices by product id, filled by {@link #queryPrices}. */
    public final MutableLiveData<HashMap<String, PriceInfo>> priceMap = new MutableLiveData<>(new HashMap<>());
    /** Whether the player holds a subscription. */
    public final MutableLiveData<Boolean> subscriptionState = new MutableLiveData<>(false);
    /** Whether the player subscribes (never, here). */
    public final LiveData<Boolean> subscribedData = new MutableLiveData<>(false);
    /** Whether the player bought the watermark's removal (never, here). */
    public final LiveData<Boolean> watermarkRemovedData = new MutableLiveData<>(false);
    /** The sku of the last purchase flow. */
    public String lastSku;

    private final HashMap<String, SkuDetails> skuDetails = new HashMap<>();
    private BillingClient client;

    public static boolean isSubscribed(Context context) {
        return false;
    }

    public static boolean isPremium(Context context) {
        return false;
    }

    /** Kotlin default-args form: starts the purchase flow for a sku. */
    public static void launchPurchase(BillingViewModel viewModel, Activity activity, String sku, String type,
            String purchaseToken, int mask) {
        viewModel.launchBillingFlow(activity, sku, type);
    }

    public boolean hasCoupon(Context context) {
        return false;
    }

    public boolean isDiscountAvailable() {
        return false;
    }

    public boolean isSubscribed() {
        return false;
    }

    public boolean isPurchased() {
        return false;
    }

    public boolean isUnlimitedHints() {
        return false;
    }

    private BillingClient client() {
        if (client == null) {
            client = BillingClient.newBuilder(PaintingApplication.getInstance())
                    .setListener((result, purchases) -> {
                        boolean paid = result.getResponseCode() == BillingClient.BillingResponseCode.OK
                                && purchases != null && !purchases.isEmpty();
                        if (paid) {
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
                    skuDetails.put(item.getSku(), item);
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
        SkuDetails details = skuDetails.get(sku);
        if (details == null) {
            queryPrices(java.util.Collections.singletonList(sku));
            details = skuDetails.get(sku);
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
