package com.ixvonix.lib;

/** The app's debug log under another name (see {@link LogUtils}). */
public final class DebugLog {
    private DebugLog() {
    }

    public static void d(String tag, String message) {
        LogUtils.d(tag, message);
    }
}
