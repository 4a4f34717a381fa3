/*
 * A standard application-bound factory, which can create AndroidViewModel subclasses such as
 * HintViewModel.
 */
package com.ixvonix.lib;

import android.app.Application;

import androidx.lifecycle.ViewModelProvider;

/** Makes {@link HintViewModel}s. */
public final class HintViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {
    public HintViewModelFactory(Application application) {
        super(application);
    }
}
