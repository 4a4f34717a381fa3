/*
 * Keeps the princess event's state as live data, read once on creation; refresh reads it again and
 * publishes it.
 */
package com.ixvonix.lib;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.norsalix.art.model.PrincessEventInfo;

/** The princess event's state; {@link #refresh} publishes it again after a change. */
public class PrincessEventViewModel extends ViewModel {
    private final MutableLiveData<PrincessEventInfo> eventData =
            new MutableLiveData<>(PrincessEventInfo.Companion.getPrincessEventInfo());

    public LiveData<PrincessEventInfo> getEventData() {
        return eventData;
    }

    public void refresh() {
        // setValue must run on the main thread.
        eventData.setValue(PrincessEventInfo.Companion.getPrincessEventInfo());
    }
}
