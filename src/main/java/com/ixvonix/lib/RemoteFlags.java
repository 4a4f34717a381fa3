package com.ixvonix.lib;

/**
 * The promotion routing's switches; they start as this build's {@link FeatureFlags} and may be
 * changed at run time.
 */
public final class RemoteFlags {
    public static Boolean enableNewEventTab = FeatureFlags.enableNewEventTab;
    public static Boolean halloweenStore = FeatureFlags.halloweenStore;

    private RemoteFlags() {
    }
}
