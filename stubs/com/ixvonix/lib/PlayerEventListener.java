// Stand-in for the media player SDK's event listener (bundled under com.ixvonix.lib): told the
// player's media events.
package com.ixvonix.lib;

public interface PlayerEventListener {
    void onMediaEvent(EventInfo eventInfo, MediaEventData data);

    /** Where and when an event happened. */
    final class EventInfo {
    }
}
