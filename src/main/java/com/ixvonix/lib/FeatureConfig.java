package com.ixvonix.lib;

/** Whether event pictures open in the creative painting screen ({@link CreativePaintLauncher}); off in this build. */
public final class FeatureConfig {
    private FeatureConfig() {
    }

    public static boolean useCreativePaint() {
        return false;
    }
}
