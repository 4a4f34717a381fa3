package com.ixvonix.lib;

/** The store gallery's topic; null lets the build flavour pick it. */
public final class StoreTopicConfig {
    public static String storeTopicId;

    private StoreTopicConfig() {
    }
}
