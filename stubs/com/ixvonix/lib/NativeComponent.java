// Stand-in for the Crashlytics native component (relocated into com.ixvonix.lib).
package com.ixvonix.lib;

public interface NativeComponent {
    boolean hasCrashDataForSession(String sessionId);
}
