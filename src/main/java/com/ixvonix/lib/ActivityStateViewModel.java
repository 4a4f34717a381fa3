package com.ixvonix.lib;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** A screen-wide state counter: bumped when something on the screen changes the player's event state. */
public class ActivityStateViewModel extends ViewModel {
    public final MutableLiveData<Integer> stateData = new MutableLiveData<>(0);

    public void changed() {
        Integer value = stateData.getValue();
        stateData.setValue(value == null ? 1 : value + 1);
    }
}
