package com.ixvonix.lib;

/** One visit of a store page: prepare() starts it (its start time, for the page's reports). */
public final class StoreSession {
    public static long startTime;

    private StoreSession() {
    }

    public static final class Companion {
        private Companion() {
        }

        public static void prepare() {
            startTime = System.currentTimeMillis();
        }
    }
}
