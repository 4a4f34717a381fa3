package com.ixvonix.lib;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

/** Whether the player is subscribed, from the purchases the store reports (see BillingViewModel). */
public class SubscriptionViewModel extends ViewModel {
    public final LiveData<Boolean> subscriptionState =
            Transformations.map(BillingViewModel.ownedData, skus -> BillingViewModel.isSubscribed(null));
}
