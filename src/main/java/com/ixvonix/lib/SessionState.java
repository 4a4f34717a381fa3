package com.ixvonix.lib;

/** The state a session reports to its listener (see SessionListener). */
public interface SessionState {
}
