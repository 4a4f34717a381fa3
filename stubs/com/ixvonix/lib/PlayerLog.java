// Stand-in for the media player Log (relocated into com.ixvonix.lib).
package com.ixvonix.lib;

public final class PlayerLog {
    public static void log(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
