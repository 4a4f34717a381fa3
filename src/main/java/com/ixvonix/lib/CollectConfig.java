package com.ixvonix.lib;

/** Whether only some pictures may be collected (this flavour lets every picture be collected). */
public final class CollectConfig {
    private CollectConfig() {
    }

    public static boolean isRestricted() {
        return false;
    }
}
