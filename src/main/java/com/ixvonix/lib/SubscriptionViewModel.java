package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** Whether the player is subscribed; Play Billing is not rebuilt here, so never. */
public class SubscriptionViewModel extends ViewModel {
    public final MutableLiveData<Boolean> subscriptionState = new MutableLiveData<>(false);
}
