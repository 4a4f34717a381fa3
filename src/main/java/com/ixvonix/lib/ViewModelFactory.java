package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

/** Makes the app's application-wide view models (e.g. {@link DiamondViewModel}). */
public class ViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {
    public ViewModelFactory(@NonNull Application application) {
        super(application);
    }
}
