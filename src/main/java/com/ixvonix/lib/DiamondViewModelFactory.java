/*
 * Adds nothing to AndroidViewModelFactory, which builds view models whose only constructor
 * argument is an Application.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

/** Makes {@link DiamondViewModel}s. */
public final class DiamondViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {
    public DiamondViewModelFactory(Application application) {
        super(application);
    }
}
