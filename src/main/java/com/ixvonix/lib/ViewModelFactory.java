package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

/** Makes the app's view models that take only the application. */
public final class ViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {
    public ViewModelFactory(Application application) {
        super(application);
    }
}
