package com.ixvonix.lib;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/** Gets an owner's view model of a class (made on first request). */
public final class ViewModelLookup {
    private ViewModelLookup() {
    }

    public static <T extends ViewModel> T get(Class<T> type, ViewModelStoreOwner owner) {
        return new ViewModelProvider(owner).get(type);
    }
}
