package com.ixvonix.lib;

/** Facts about the build. */
public final class BuildConfigUtils {
    /** A restricted build shows no ad for the first achievement; this store build is not one. */
    public static boolean restricted = false;

    private BuildConfigUtils() {
    }

    public static boolean isRestricted() {
        return restricted;
    }

    /** Whether this build wears a custom skin (its own drawables); the store build does not. */
    public static boolean isCustomSkin() {
        return false;
    }
}
