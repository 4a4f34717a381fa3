package com.norsalix.art.activity.fragment;

import androidx.fragment.app.Fragment;

import com.ixvonix.lib.LambdaBase;
import com.ixvonix.lib.Producer;

/**
 * Producer that returns the fragment it was given. PumpkinRewardStoreProvider calls it to reach
 * that fragment's ViewModelStore for the PumpkinRewardViewModel lazy.
 */
public final class PumpkinRewardFragmentProvider extends LambdaBase implements Producer {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        return this.fragment;
    }

    public PumpkinRewardFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
