/*
 * Lets a ViewModelProvider build the event screen's view model, handing the application to the
 * stock AndroidViewModelFactory.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

/** Makes an event screen's {@link EventListViewModel}. */
public class EventListViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {
    public EventListViewModelFactory(@NonNull Application application) {
        super(application);
    }
}
