/*
 * Producer that returns the fragment it was given. DailyBadgeStoreProvider calls it to reach that
 * fragment's ViewModelStore for the DailyTaskViewModel lazy.
 */
package com.norsalix.art.activity.fragment;

import androidx.fragment.app.Fragment;

import com.ixvonix.lib.LambdaBase;
import com.ixvonix.lib.Producer;

public final class DailyBadgeFragmentProvider extends LambdaBase implements Producer {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        return this.fragment;
    }

    public DailyBadgeFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
