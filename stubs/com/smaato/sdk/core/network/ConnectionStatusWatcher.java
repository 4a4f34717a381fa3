// Stand-in for the Smaato SDK connection status watcher (not served by a registry).
package com.smaato.sdk.core.network;

public class ConnectionStatusWatcher {
    public interface Callback {
        void onConnectionStateChanged();
    }
}
