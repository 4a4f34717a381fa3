/*
 * Uses the stock AndroidViewModelFactory as is, which builds AndroidViewModel subclasses through
 * their Application constructor.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

/** Makes {@link NewUserRewardViewModel}s. */
public final class NewUserRewardViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {
    public NewUserRewardViewModelFactory(Application application) {
        super(application);
    }
}
