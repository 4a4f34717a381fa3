package com.ixvonix.lib;

/** Makes a screen's {@link AdController}. */
public final class AdControllers {
    private AdControllers() {
    }

    public static AdController create() {
        return new AdController();
    }
}
