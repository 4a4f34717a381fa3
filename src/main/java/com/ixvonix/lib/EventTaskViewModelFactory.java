/*
 * A ViewModelProvider factory that builds an EventTaskViewModel from the stored application and
 * event key.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Makes the {@link EventTaskViewModel} of one event. */
public class EventTaskViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final String key;

    public EventTaskViewModelFactory(Application application, String key) {
        this.application = application;
        this.key = key;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // Builds an EventTaskViewModel whatever class is asked for, so callers must request that
        // class.
        return (T) new EventTaskViewModel(application, key);
    }
}
