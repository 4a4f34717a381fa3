package com.ixvonix.lib;

import java.util.Arrays;
import java.util.List;

/** The playing-time achievement levels, in minutes (with their diamonds), lowest first. */
public final class AchievementList {
    public static final List<TimeLevel> levels = Arrays.asList(
            new TimeLevel(30, 10), new TimeLevel(60, 20), new TimeLevel(120, 30), new TimeLevel(300, 50), new TimeLevel(600, 100));

    private AchievementList() {
    }
}
