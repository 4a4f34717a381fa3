/*
 * Builds view models for a ViewModelProvider by choosing on a fixed code given at construction
 * rather than on the class that is asked for.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Makes the app's view models that need the application; the code says which (1: task briefs). */
public final class AppViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final int code;

    public AppViewModelFactory(Application application, int code) {
        this.application = application;
        this.code = code;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Under code 1 the caller must ask for TaskBriefViewModel, because that is built with an
        // empty string whatever class is requested and the cast is unchecked.
        switch (code) {
            case 1:
                return (T) new TaskBriefViewModel(application, "");
            default:
                // Any other code hands the request to the shared AndroidViewModelFactory, which
                // builds the requested class itself.
                return ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(modelClass);
        }
    }
}
