// Stand-in for the MobileFuse SDK's VAST renderer (not served by a registry); e is its posted
// destroy step (shrunk name kept): it renders nothing, so there is nothing to drop.
package com.mobilefuse.sdk.vast;

public class VastAdRenderer {
    public static void e(VastAdRenderer renderer) {
    }
}
