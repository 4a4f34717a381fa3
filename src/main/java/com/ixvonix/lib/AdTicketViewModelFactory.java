/*
 * Gives the ViewModelProvider an AdTicketViewModel built on the stored application, and that model
 * reads the saved ticket count from preferences when it is made.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Makes the ad ticket view model for the app. */
public final class AdTicketViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;

    public AdTicketViewModelFactory(Application application) {
        this.application = application;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is not checked, so this cast holds only when the caller asks for
        // AdTicketViewModel.
        return (T) new AdTicketViewModel(application);
    }
}
