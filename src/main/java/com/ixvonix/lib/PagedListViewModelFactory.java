/*
 * Builds a PagedListViewModel from the application, list id and from value held since
 * construction, for a ViewModelProvider to call when it needs the model.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Makes a {@link PagedListViewModel}. */
public final class PagedListViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;
    private final String listId;
    private final String from;

    public PagedListViewModelFactory(Application application, String listId, String from) {
        this.application = application;
        this.listId = listId;
        this.from = from;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The requested class is not looked at: a PagedListViewModel is always made and cast to T,
        // so this factory fits only where that type is asked for.
        return (T) new PagedListViewModel(application, listId, from);
    }
}
