// Stand-in for the Vungle SDK's initializer (not served by a registry); c is its posted step
// (shrunk name kept): initialization is marked done.
package com.vungle.ads.internal;

public class VungleInitializer {
    public boolean initialized;

    public static void c(VungleInitializer initializer) {
        initializer.initialized = true;
    }
}
