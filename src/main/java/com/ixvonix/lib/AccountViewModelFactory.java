/*
 * Builds AccountViewModel for a ViewModelProvider, passing it the Application this factory was
 * given.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Makes the account view model for the app. */
public final class AccountViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;

    public AccountViewModelFactory(Application application) {
        this.application = application;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The requested class is not consulted: each call builds a new AccountViewModel and casts
        // it to T.
        return (T) new AccountViewModel(application);
    }
}
