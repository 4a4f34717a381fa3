/*
 * Holds no state or behaviour of its own; it only passes the Application to AndroidViewModel.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

/** The developer screen's view model. */
public class DeveloperViewModel extends AndroidViewModel {
    public DeveloperViewModel(@NonNull Application application) {
        super(application);
    }
}
