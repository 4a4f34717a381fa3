package com.ixvonix.lib;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

/** Whether ads are removed for the player, from the purchases the store reports (see BillingViewModel). */
public class RemoveAdsViewModel extends ViewModel {
    public final LiveData<Boolean> removeAdsState =
            Transformations.map(BillingViewModel.ownedData, skus -> BillingViewModel.adsRemoved());
}
