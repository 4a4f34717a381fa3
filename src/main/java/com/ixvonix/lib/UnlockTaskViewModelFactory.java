/*
 * A ViewModelFactory bound to an application; the base class does all of the building.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;

/** Makes the UnlockTaskViewModel (see {@link ViewModelFactory}). */
public final class UnlockTaskViewModelFactory extends ViewModelFactory {
    public UnlockTaskViewModelFactory(@NonNull Application application) {
        super(application);
    }
}
