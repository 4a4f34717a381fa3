// Stand-in for the media player FLAC binary-search seeker (relocated into com.ixvonix.lib): its time converter.
package com.ixvonix.lib;

public interface TimestampSeeker {
    interface TimeConverter {
        long timeUsToTargetTime(long timeUs);
    }
}
