package com.ixvonix.lib;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** Purchases of the player. Play Billing is not part of this build, so nothing is purchased. */
public final class BillingViewModel extends ViewModel {
    /** Whether the player subscribes (never, here). */
    public final LiveData<Boolean> subscribedData = new MutableLiveData<>(false);
    /** Whether the player bought the watermark's removal (never, here). */
    public final LiveData<Boolean> watermarkRemovedData = new MutableLiveData<>(false);

    public boolean isSubscribed() {
        return Boolean.TRUE.equals(subscribedData.getValue());
    }

    public boolean isPurchased() {
        return false;
    }
}
