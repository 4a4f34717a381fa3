// Stand-in for the MobileFuse SDK's VAST renderer (not served by a registry); e is its posted
// destroy step (shrunk name kept): the kept VAST document is dropped.
package com.mobilefuse.sdk.vast;

public class VastAdRenderer {
    public String vastXml;

    public static void e(VastAdRenderer renderer) {
        renderer.vastXml = null;
    }
}
