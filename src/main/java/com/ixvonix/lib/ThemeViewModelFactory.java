/*
 * Builds a ThemeViewModel for a fixed application and theme key, which the provider cannot pass in
 * itself.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ThemeViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final String themeKey;

    public ThemeViewModelFactory(Application application, String themeKey) {
        this.application = application;
        this.themeKey = themeKey;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The requested class is ignored: every call returns a ThemeViewModel, cast unchecked to
        // T.
        return (T) new ThemeViewModel(application, themeKey);
    }
}
