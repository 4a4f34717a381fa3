package com.ixvonix.lib;

import android.content.Context;

import androidx.lifecycle.ViewModel;

/**
 * Whether the Event tab is locked: events open only after the player has finished the number of
 * pictures that the remote config asks for ("event_unlock_finished_count", 0 by default).
 */
public class EventLockViewModel extends ViewModel {
    public boolean isLocked(Context context) {
        long needed = com.norsalix.art.utils.FirebaseRemoteConfigManager.getInstance(context)
                .getLong("event_unlock_finished_count", 0L);
        int finished = Prefs.getPreferences(context).getInt("prefFinishedTaskCount", 0);
        return finished < needed;
    }
}
