package com.ixvonix.lib;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The player's purchases and the purchase flow. Play Billing is not rebuilt here: the player owns
 * nothing, and a purchase flow ends unpaid ({@link #resultData} gets false).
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
    /** The sku of the last purchase flow. */
    public String lastSku;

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

    public boolean isPurchased() {
        return false;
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

    public boolean isUnlimitedHints() {
        return false;
    }

    /** Starts a purchase flow; it ends unpaid. */
    public void launchBillingFlow(Activity activity, String sku, String typeOrToken) {
        lastSku = sku;
        progress.setValue(true);
        progress.setValue(false);
        resultData.setValue(false);
    }
}
