/*
 * Gives any ViewModelProvider that uses this factory a BadgeViewModel built with the application.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.norsalix.art.viewmodel.BadgeViewModel;

/** Makes the achievement badge view model for the app. */
public final class BadgeViewModelFactory implements ViewModelProvider.Factory {
    public final Application application;

    public BadgeViewModelFactory(Application application) {
        this.application = application;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Each request yields a BadgeViewModel whatever class was asked for, so the factory suits
        // only that class; the cast is unchecked.
        return (T) new BadgeViewModel(application);
    }
}
