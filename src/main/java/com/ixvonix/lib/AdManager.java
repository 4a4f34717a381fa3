package com.ixvonix.lib;

import com.norsalix.art.ad.network.StandInAdNetwork;

/** Sets up the ad SDKs the first time anything touches it. */
public final class AdManager {
    /** Reading this sets the ads up (decompiled Kotlin callers touch it before using ads). */
    public static final Companion Companion = new Companion();

    static {
        AdState.initialized = AdSettings.adEnabled && StandInAdNetwork.initialize();
    }

    private AdManager() {
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
