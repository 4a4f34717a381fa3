package com.ixvonix.lib;

/** App-wide switches of the build. */
public final class AppFlags {
    /** Rewards and the store deal in diamonds (true) or in hints (false). */
    public static Boolean iabDiamond = Boolean.TRUE;

    private AppFlags() {
    }
}
