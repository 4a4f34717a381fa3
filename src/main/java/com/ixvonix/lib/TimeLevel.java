package com.ixvonix.lib;

/** A playing-time achievement level: minutes played, and the diamonds it gives. */
public final class TimeLevel {
    public final int time;
    public final int reward;

    public TimeLevel(int time, int reward) {
        this.time = time;
        this.reward = reward;
    }
}
