package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/** An event screen's view model: it keeps the screen's event requests while the screen lives. */
public class EventListViewModel extends AndroidViewModel {
    public EventListViewModel(@NonNull Application application) {
        super(application);
    }
}
