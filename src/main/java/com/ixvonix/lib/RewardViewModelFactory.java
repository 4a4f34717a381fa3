/*
 * Adds nothing to AndroidViewModelFactory, which builds each AndroidViewModel through its
 * one-Application constructor.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

/** Makes {@link RewardViewModel}s. */
public final class RewardViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {
    public RewardViewModelFactory(Application application) {
        super(application);
    }
}
