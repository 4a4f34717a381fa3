package com.ixvonix.lib;

/** One Jackson feature's default and bit, as the JSON factory collects them. */
public class FeatureBits {
    public final boolean enabledByDefault;
    public final int mask;

    protected FeatureBits(boolean enabledByDefault, int mask) {
        this.enabledByDefault = enabledByDefault;
        this.mask = mask;
    }
}
