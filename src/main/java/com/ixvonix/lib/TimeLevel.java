package com.ixvonix.lib;

/** A playing-time achievement level: reached after this many minutes of painting. */
public final class TimeLevel {
    public final int time;

    public TimeLevel(int time) {
        this.time = time;
    }
}
