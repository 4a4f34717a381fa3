package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** Whether ads are removed for the player (they are not: nothing is purchased in this build). */
public class RemoveAdsViewModel extends ViewModel {
    public final MutableLiveData<Boolean> removeAdsState = new MutableLiveData<>(false);
}
