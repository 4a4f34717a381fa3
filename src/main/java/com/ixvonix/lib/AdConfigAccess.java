package com.ixvonix.lib;

/** Lets the ad loaders record a loaded placement in {@link AdConfig}. */
public final class AdConfigAccess {
    private AdConfigAccess() {
    }

    public static void markLoaded(String placement) {
        AdConfig.loaded.add(placement);
    }
}
