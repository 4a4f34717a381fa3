/*
 * A ViewModelProvider factory that builds an EventTaskListViewModel for one event key, keeping the
 * application and the key to pass to the constructor.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Makes the {@link EventTaskListViewModel} of one event (Kotlin default-args form: module key, mask). */
public class EventTaskListViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final String key;

    public EventTaskListViewModelFactory(Application application, String key, String moduleKey, int mask) {
        this.application = application;
        this.key = key;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is not checked; every call builds an EventTaskListViewModel, so the factory
        // fits only requests for that class or a supertype of it.
        return (T) new EventTaskListViewModel(application, key);
    }
}
