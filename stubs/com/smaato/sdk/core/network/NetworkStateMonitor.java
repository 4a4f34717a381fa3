// Stand-in for the Smaato SDK network state monitor (not served by a registry); c (shrunk name) counts a connection change.
package com.smaato.sdk.core.network;

public class NetworkStateMonitor {
    public int changes;

    public static void c(NetworkStateMonitor monitor) {
        monitor.changes++;
    }
}
