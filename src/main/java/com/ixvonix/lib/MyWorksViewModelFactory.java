/*
 * Builds view models for a ViewModelProvider, choosing by the code given at construction, not by
 * the requested class; code 1 yields a MyWorksViewModel tied to the stored application.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Makes view models for the app; the code picks which (1: My Works). */
public final class MyWorksViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;
    public final int code;

    public MyWorksViewModelFactory(Application application, int code) {
        this.application = application;
        this.code = code;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        switch (code) {
            case 1:
                return (T) new MyWorksViewModel(application);
            default:
                // Any other code fails at creation, so this factory only works when built with
                // code 1.
                throw new IllegalArgumentException("No view model for code " + code);
        }
    }
}
