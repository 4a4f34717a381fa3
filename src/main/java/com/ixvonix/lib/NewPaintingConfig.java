package com.ixvonix.lib;

/** Whether tasks open in the new painting screen ({@link NewPaintingLauncher}); off in this build. */
public final class NewPaintingConfig {
    private NewPaintingConfig() {
    }

    public static boolean isEnabled() {
        return false;
    }
}
