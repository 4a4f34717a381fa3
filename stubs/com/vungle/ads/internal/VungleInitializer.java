// Stand-in for the Vungle SDK's initializer (not served by a registry); c is its posted step
// (shrunk name kept): there is no SDK to set up.
package com.vungle.ads.internal;

public class VungleInitializer {
    public static void c(VungleInitializer initializer) {
    }
}
