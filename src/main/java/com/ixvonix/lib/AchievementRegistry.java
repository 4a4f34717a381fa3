package com.ixvonix.lib;

import java.util.LinkedHashMap;

/** The achievements the player has earned, by id. */
public final class AchievementRegistry {
    public static final LinkedHashMap<Integer, Object> achievements = new LinkedHashMap<>();

    private AchievementRegistry() {
    }
}
