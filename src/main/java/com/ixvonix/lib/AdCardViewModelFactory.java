package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

/** Makes {@link AdCardViewModel}s. */
public final class AdCardViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {
    public AdCardViewModelFactory(Application application) {
        super(application);
    }
}
