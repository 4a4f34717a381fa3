/*
 * Exposes the props count as LiveData, read once from the stored preference (0 if unset) when the
 * view model is built; this class never changes it afterwards.
 */
package com.ixvonix.lib;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The events' shared props count ("prefEventsPropsCount"). */
public class PropsViewModel extends ViewModel {
    private final MutableLiveData<Integer> propsCount =
            new MutableLiveData<>(Prefs.getPreferences().getInt("prefEventsPropsCount", 0));

    public LiveData<Integer> getPropsCount() {
        return propsCount;
    }
}
