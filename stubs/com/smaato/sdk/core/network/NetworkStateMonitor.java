// Stand-in for the Smaato SDK network state monitor (not served by a registry); c (shrunk name) is its connection-change step (nothing listens).
package com.smaato.sdk.core.network;

public class NetworkStateMonitor {
    public static void c(NetworkStateMonitor monitor) {
    }
}
