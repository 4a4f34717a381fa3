/*
 * Builds the theme page's view models for the provider, handing the same application, theme id and
 * source to whichever model it makes.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ThemeDetailModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final String themeId;
    private final int source;

    public ThemeDetailModelFactory(Application application, String themeId, int source) {
        this.application = application;
        this.themeId = themeId;
        this.source = source;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Only the exact NewModuleModel class gets a NewModuleModel; any other requested class
        // gets a ThemeDetailModel. The cast to T is unchecked, so a mismatch only surfaces where
        // the caller uses the result.
        return (T) (modelClass == NewModuleModel.class ? new NewModuleModel(application, themeId, source)
                : new ThemeDetailModel(application, themeId, source));
    }
}
