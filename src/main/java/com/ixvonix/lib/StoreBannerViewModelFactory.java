/*
 * Returns a new StoreBannerViewModel whatever class is requested; the cast is unchecked, so the
 * factory fits only that class.
 */
package com.ixvonix.lib;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Makes the {@link StoreBannerViewModel}. */
public final class StoreBannerViewModelFactory implements ViewModelProvider.Factory {
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) new StoreBannerViewModel();
    }
}
