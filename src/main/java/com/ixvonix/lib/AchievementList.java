package com.ixvonix.lib;

import java.util.Arrays;
import java.util.List;

/** The playing-time achievement levels, in minutes, lowest first. */
public final class AchievementList {
    public static final List<TimeLevel> levels = Arrays.asList(
            new TimeLevel(30), new TimeLevel(60), new TimeLevel(120), new TimeLevel(300), new TimeLevel(600));

    private AchievementList() {
    }
}
