package com.ixvonix.lib;

import android.media.RingtoneManager;
import android.net.Uri;

import java.util.Arrays;
import java.util.List;

/** The vibration and sound that the app's notifications share. */
public final class NotificationDefaults {
    public static final List<Long> VIBRATION_PATTERN = Arrays.asList(0L, 300L, 200L, 300L);
    public static final Uri RINGTONE = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

    private NotificationDefaults() {
    }
}
