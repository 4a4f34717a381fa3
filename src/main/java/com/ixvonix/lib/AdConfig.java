package com.ixvonix.lib;

import java.util.HashSet;
import java.util.Set;

/** Which placements have an ad loaded (ads are not rebuilt here: a requested ad is there at once). */
public final class AdConfig {
    static final Set<String> loaded = new HashSet<>();

    private AdConfig() {
    }

    public static boolean isLoaded(String placement) {
        return loaded.contains(placement);
    }
}
