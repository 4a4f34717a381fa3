package com.ixvonix.lib;

/** The type of an event a session reports to its listener (see SessionListener). */
public interface EventType {
}
