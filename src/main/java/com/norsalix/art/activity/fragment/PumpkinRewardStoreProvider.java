package com.norsalix.art.activity.fragment;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ixvonix.lib.KotlinChecks;
import com.ixvonix.lib.LambdaBase;
import com.ixvonix.lib.Producer;

/**
 * Producer that asks its owner producer for a ViewModelStoreOwner and returns that owner's
 * ViewModelStore, which scopes the PumpkinRewardViewModel lazy in DailyBadgeFragment to the
 * fragment. The owner is fetched on every invoke, and nothing is cached here.
 */
public final class PumpkinRewardStoreProvider extends LambdaBase implements Producer {
    public final Producer ownerProducer;

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        KotlinChecks.checkExpressionNotNull(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }

    public PumpkinRewardStoreProvider(PumpkinRewardFragmentProvider pumpkinRewardFragmentProvider) {
        super(0);
        this.ownerProducer = pumpkinRewardFragmentProvider;
    }
}
