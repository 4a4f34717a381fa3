package com.ixvonix.lib;

/** A playing-time achievement level: minutes played. */
public final class TimeLevel {
    public final int time;

    public TimeLevel(int time) {
        this.time = time;
    }
}
