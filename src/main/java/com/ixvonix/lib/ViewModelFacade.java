package com.ixvonix.lib;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Reaches view models kept by other screens. */
public final class ViewModelFacade {
    private ViewModelFacade() {
    }

    /** The view model of that class that the fragment keeps (made if it keeps none yet). */
    public static <T extends ViewModel> T findParentViewModel(Class<T> modelClass, Fragment fragment) {
        return new ViewModelProvider(fragment).get(modelClass);
    }
}
