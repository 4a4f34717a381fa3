package com.ixvonix.lib;

import com.norsalix.art.utils.FirebaseRemoteConfigManager;

/** App switches read from the remote config. */
public final class AppFeatures {
    private AppFeatures() {
    }

    /** Whether a pull to refresh of a list also clears its selected months. */
    public static boolean isSelectionResetEnabled() {
        return FirebaseRemoteConfigManager.getInstance().getBoolean("selection_reset_enable", false);
    }
}
