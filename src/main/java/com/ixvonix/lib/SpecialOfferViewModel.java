package com.ixvonix.lib;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

/** The special offers that apply now: the store's prices (see {@link BillingViewModel#priceMap}). */
public class SpecialOfferViewModel extends ViewModel {
    private final BillingViewModel billing = new BillingViewModel();

    public LiveData<java.util.HashMap<String, PriceInfo>> getOffers() {
        return billing.priceMap;
    }
}
