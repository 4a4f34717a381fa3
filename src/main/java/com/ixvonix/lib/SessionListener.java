/*
 * Callback contract for timed, typed events with extra text, for completion, and for state
 * queries.
 */
package com.ixvonix.lib;

public interface SessionListener {
    void onEvent(long time, EventType type, String extra);

    void onFinish();

    SessionState getState();
}
