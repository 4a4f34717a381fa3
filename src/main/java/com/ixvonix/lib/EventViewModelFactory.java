/*
 * Lets a ViewModelProvider build the Event tab's view model, passing the application to the stock
 * AndroidViewModelFactory.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Makes the Event tab's {@link EventViewModel}. */
public class EventViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {
    public EventViewModelFactory(@NonNull Application application) {
        super(application);
    }
}
